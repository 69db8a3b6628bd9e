#!/usr/bin/env bash
# Starts one program under Robolectric with the stand-in server (stubs/server, data from stubs/server/data/<program>):
# follows its start to the first real screen, prints the texts shown and writes target/<program>-start.png.
#   bash start.sh main|priromex|fenralia|galvedex
set -euo pipefail
cd "$(dirname "$0")"
p=${1:-main}
mvn -B -q -pl "programs/$p" test -Dtest='start.Start*' -Dsurefire.failIfNoSpecifiedTests=false
