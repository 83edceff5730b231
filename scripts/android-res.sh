#!/usr/bin/env bash
# Unpacks every AAR that Maven copied into target/aars: its classes go straight into target/classes
# (so they are on the compile and test class paths), its res is compiled by Debian's aapt2 and linked
# with src/main/res against framework-res.apk into target/app.apk, with R.java for the app and for
# every library package.
set -euo pipefail
cd "$(dirname "$0")/.."
T=${1:-target}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/aar-classes $T/aarx $T/resz $T/generated-sources/r
rm -f $T/resz/*.zip
packages=()
for aar in $T/aars/*.aar; do
  n=$(basename "$aar" .aar)
  x=$T/aarx/$n
  if [ ! -d "$x" ]; then
    mkdir -p "$x"
    (cd "$x" && jar xf "$(cd "$T/aars" && pwd)/$n.aar")
  fi
  if [ ! -f $T/aar-classes/.done ]; then
    for j in "$x"/classes.jar "$x"/libs/*.jar; do
      [ -f "$j" ] && (cd $T/aar-classes && jar xf "$(cd "$x" && pwd)/${j#$x/}")
    done
  fi
  if [ -d "$x/res" ] && [ -n "$(ls -A "$x/res")" ]; then
    aapt2 compile --dir "$x/res" -o "$T/resz/$n.zip"
  fi
  p=$(grep -o 'package="[^"]*"' "$x/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && packages+=("$p")
done
rm -rf $T/aar-classes/META-INF
touch $T/aar-classes/.done
cp -r $T/aar-classes/. $T/classes/
aapt2 compile --dir src/main/res -o $T/resz/zz-app.zip
args=()
for z in $T/resz/*.zip; do args+=(-R "$z"); done
extra=$(IFS=:; echo "${packages[*]}")
aapt2 link -I $FRAMEWORK --manifest src/main/AndroidManifest.xml --auto-add-overlay \
  "${args[@]}" -A src/main/assets --java $T/generated-sources/r --extra-packages "$extra" -o $T/app.apk
# The tree holds its own com.lorroro.zxbb.Manifest (the permission names); aapt2's copy would clash.
rm -f $T/generated-sources/r/com/lorroro/zxbb/Manifest.java
