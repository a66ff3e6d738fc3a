#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to TARGET/aars, puts their classes into TARGET/classes,
# compiles their resources and the app's with aapt2, and links them all into TARGET/resources.ap_
# with the R classes in TARGET/generated-sources/r.  Usage: scripts/link-resources.sh [TARGET]
set -euo pipefail
cd "$(dirname "$0")/.."
T=${1:-target}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar" "$T/flat" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/flat" "$T/classes" "$T/generated-sources/r"
packages=() libs=()
for aar in "$T"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$T/aar/$name"
  unzip -q -o "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$T/classes"
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    aapt2 compile --dir "$dir/res" -o "$T/flat/$name.zip"
    libs+=(-R "$T/flat/$name.zip")
  fi
done
aapt2 compile --dir src/main/res -o "$T/flat/app.zip"
extra=$(IFS=:; echo "${packages[*]}")
aapt2 link -I "$FRAMEWORK" --manifest src/main/AndroidManifest.xml --auto-add-overlay \
  --stable-ids src/main/stable-ids.txt -A src/main/assets \
  --java "$T/generated-sources/r" --extra-packages "$extra" \
  "${libs[@]}" -R "$T/flat/app.zip" -o "$T/resources.ap_"
