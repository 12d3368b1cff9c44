#!/usr/bin/env bash
# The start: ./run.sh <command> [args]  (e.g. ./run.sh init connected-token, ./run.sh smallcases connected-token)
# Starts the stub server with the data file ($DATA, default stubs/data/example.json) and runs the example.
set -euo pipefail
cd "$(dirname "$0")"
mvn -B -q test -Dtest=GatewayExample -Dsurefire.failIfNoSpecifiedTests=false \
  -Dexample.args="$*" -Dexample.data="${DATA:-stubs/data/example.json}" -DtrimStackTrace=true \
  -Dsurefire.useFile=false 2>&1 | grep -v '^\[\|^WARNING\|^$\|^INFO: \|okhttp3.internal' || true
