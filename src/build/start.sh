#!/usr/bin/env bash
# The start command: bash src/build/start.sh SCRIPT [API_BASE_URL]
# Starts the app under Robolectric (with the server and collection stand-ins when built), plays the user steps of SCRIPT
# (see src/test/java/mw/co/tnm/topup/tnmsmartapp/StartScript.kt), prints each screen's texts, saves target/start/*.png.
set -euo pipefail
[ -f "${1:-}" ] || { echo "usage: bash src/build/start.sh SCRIPT [API_BASE_URL]" >&2; exit 2; }
script="$(cd "$(dirname "$1")" && pwd)/$(basename "$1")"
cd "$(dirname "$0")/../.."
exec mvn -B -q test -Dtest=StartScript -Dstart.script="$script" ${2:+-Dapi.base.url="$2"} \
  -DfailIfNoTests=false -Dsurefire.failIfNoSpecifiedTests=false -DtrimStackTrace=false
