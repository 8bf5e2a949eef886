#!/usr/bin/env bash
# Called by Maven (generate-sources): unpacks the AARs and links the resources with Debian's aapt.
#   $1 build folder, $2 framework-res.apk, then the AAR files.
# Each AAR's classes.jar (and libs/*.jar) goes into <build>/classes, its res/ and manifest into
# <build>/aar/<name>/. aapt then writes R for the app, the book SDK and every library package,
# with the same ids, and the resource table that Robolectric reads (<build>/resources.ap_).
set -euo pipefail
build=$1; framework=$2; shift 2
mkdir -p "$build/classes" "$build/aar" "$build/generated-sources/r"
res_args=()
packages=com.dtedu.booksdk
for aar in "$@"; do
  name=$(basename "$aar" .aar)
  dir="$build/aar/$name"
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" 'classes.jar' 'libs/*.jar' 'res/*' AndroidManifest.xml -d "$dir" 2>/dev/null || true
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -x 'META-INF/*' -d "$build/classes"
    done
    # aapt 1 rejects <id name="x"/> in values files.
    if [ -d "$dir/res" ]; then
      find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
    fi
    touch "$dir/.done"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    [ -n "$pkg" ] && packages="$packages:$pkg"
  fi
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  "${assets[@]}" -I "$framework" -J "$build/generated-sources/r" -F "$build/resources.ap_" \
  --extra-packages "$packages"
