#!/usr/bin/env bash
# Unpacks the support-library AARs that Maven copied, puts their classes on the class path and
# runs Debian's aapt over the app's and the AARs' resources, giving R.java and resources.ap_.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
rm -rf "$t/aar" "$t/test-aar" && mkdir -p "$t/aar" "$t/test-aar" "$t/classes" "$t/test-classes" "$t/generated-sources/r"
unpack() { # $1 folder of .aar files, $2 unpack root, $3 classes folder
  for a in "$1"/*.aar; do
    [ -e "$a" ] || continue
    d="$2/$(basename "$a" .aar)"
    unzip -qo "$a" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -e "$j" ] || continue
      unzip -qo "$j" -d "$3" -x 'META-INF/*' 2>/dev/null || [ $? -eq 11 ] # 11: no META-INF
    done
  done
}
unpack "$t/aar-files" "$t/aar" "$t/classes"
unpack "$t/test-aar-files" "$t/test-aar" "$t/test-classes"
args=() pkgs=()
for d in "$t"/aar/*/; do
  if [ -d "$d/res" ]; then
    args+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
  if [ -d "$d/assets" ]; then args+=(-A "$d/assets"); fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res "${args[@]}" -A src/main/assets \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J "$t/generated-sources/r" -F "$t/resources.ap_"
