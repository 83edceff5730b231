#!/usr/bin/env bash
# Developer aid: compiles the given .java files (and whatever they reach on the source path) into a
# private folder with the project's class path, without touching target/classes.
# Usage: scripts/check.sh FILE.java... ; prints javac's errors.
set -uo pipefail
cd "$(dirname "$0")/.."
[ -f target/cp.txt ] || mvn -q generate-sources dependency:build-classpath -Dmdep.outputFile=target/cp.txt >&2
if [ -n "$(find src/main/res src/main/AndroidManifest.xml -newer target/app.apk 2>/dev/null | head -1)" ]; then
  flock target/.res.lock bash scripts/android-res.sh >&2 || echo "(resources did not link: see above)" >&2
fi
out=$(mktemp -d)
javac -nowarn -encoding UTF-8 -proc:none -Xmaxerrs 100000 -d "$out" \
  -cp "target/aar-classes:$(cat target/cp.txt)" \
  -sourcepath "src/main/java:stubs/sdk:target/generated-sources/r" "$@" 2>&1 | grep -v '^Note:'
rm -rf "$out"
