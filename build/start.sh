#!/bin/bash
# Starts the program with Robolectric as its host: the backend stand-in, then the launcher
# activity (src/test/java/com/elneto/esh/StartProgram.java). Prints each screen's texts; on x86_64
# Linux also writes PNGs to target/screens. Arguments go to Maven, e.g. -Desh.login=PHONE:PASSWORD. Native graphics decode files through java.io, opened to Robolectric.
set -euo pipefail
cd "$(dirname "$0")/.."
mode=LEGACY
case "$(uname -m)" in x86_64|amd64) mode=NATIVE ;; esac
exec mvn -B -q test -Dtest=StartProgram -Dsurefire.failIfNoSpecifiedTests=false \
  -Dstart.argLine="-Drobolectric.graphicsMode=$mode --add-opens=java.base/java.io=ALL-UNNAMED" \
  -Dsurefire.useFile=false -DtrimStackTrace=false "$@"
