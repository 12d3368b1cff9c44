package com.prirovia.gateway.services.incomingMessages
