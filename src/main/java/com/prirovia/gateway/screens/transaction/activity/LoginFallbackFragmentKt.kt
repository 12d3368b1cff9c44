package com.prirovia.gateway.screens.transaction.activity
