#!/usr/bin/env bash
# Run by Maven (generate-sources) with the resolved AARs as one ':'-separated path: unpacks each
# AAR, puts its classes on the class path (target/classes), and has Debian's aapt make the app's R,
# each library's R and the resource package (target/resources.ap_) that Robolectric reads.
set -euo pipefail
out=target
rm -rf "$out/aars" "$out/generated-sources/r"
mkdir -p "$out/aars" "$out/classes" "$out/generated-sources/r" "$out/test-classes/com/android/tools"
res=() packages=()
IFS=: read -ra aars <<< "$1"
for aar in "${aars[@]}"; do
  [ -f "$aar" ] || continue
  # The group's last segment keeps android.arch.core:runtime and android.arch.lifecycle:runtime apart.
  group=$(basename "$(dirname "$(dirname "$(dirname "$aar")")")")
  dir="$out/aars/$group-$(basename "$aar" .aar)"
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$out/classes" -x 'META-INF/*'
  done
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -J "$out/generated-sources/r" -F "$out/resources.ap_" --extra-packages "$extra"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$out/resources.ap_
PROPS
