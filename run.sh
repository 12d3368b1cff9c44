#!/usr/bin/env bash
# The start: ./run.sh <command> [args]  (e.g. ./run.sh init connected-token, ./run.sh smallcases connected-token)
# Starts the stub server with the data file ($DATA, default stubs/data/example.json), runs the example
# (example/com/prirovia/example/GatewayExample.kt) under Robolectric and prints what it printed.
set -euo pipefail
cd "$(dirname "$0")"
out=$(mktemp)
if mvn -B test -Dtest=GatewayExample -Dsurefire.failIfNoSpecifiedTests=false -Dsurefire.useFile=false \
    -Dexample.args="$*" -Dexample.data="${DATA:-stubs/data/example.json}" > "$out" 2>&1; then
  grep '^=> ' "$out" | cut -c4-
else
  tail -60 "$out"
  exit 1
fi
