#!/usr/bin/env bash
# Makes R.java and the resource package with Debian's aapt from src/main/res and every AAR's res/,
# puts each AAR's classes on the class path (target/classes, or target/test-aar-classes for the
# test-only ones) and tells Robolectric where the resources and the manifest are.
set -euo pipefail
shopt -s nullglob
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
gen=$target/generated-sources/r
mkdir -p "$gen" "$target/classes" "$target/test-aar-classes" "$target/test-classes/com/android/tools"
res_args=() packages=(com.my.base.commonui)  # the base layer's own R
unpack() { # aar dir, class dir (unzip says 11 for a jar that holds only META-INF)
  for jar in "$1"/classes.jar "$1"/libs/*.jar; do
    [ ! -f "$jar" ] || unzip -qqo "$jar" -x 'META-INF/*' -d "$2" >/dev/null 2>&1 || [ $? = 11 ]
  done
}
for kind in aar test-aar; do
  for file in "$target/$kind-files"/*.aar; do
    [ -f "$file" ] && mkdir -p "$target/${kind}s/$(basename "$file" .aar)" && unzip -qqo "$file" -d "$target/${kind}s/$(basename "$file" .aar)"
  done
done
for aar in "$target"/aars/*/; do
  unpack "$aar" "$target/classes"
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then res_args+=(-S "$aar/res"); fi
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)")
done
for aar in "$target"/test-aars/*/; do unpack "$aar" "$target/test-aar-classes"; done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" \
  "${res_args[@]}" -I /usr/share/android-framework-res/framework-res.apk -J "$gen" \
  -F "$target/resources.ap_" --extra-packages "$extra"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.alvatix.brilliancead
PROPS
