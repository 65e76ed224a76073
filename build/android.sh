#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, generate-sources): puts the classes of every AAR on the class
# paths and makes R and the resources package that Robolectric loads, with Debian's aapt.
set -euo pipefail
target=target
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/classes" "$target/test-classes" "$target/aar" "$target/generated-sources/r"

# Each AAR unpacks into its own folder named after group, artifact and version.
unpack() { # aar-path class-folder
  local aar=$1 rel dir
  rel=${aar#"$REPO"/}
  dir="$target/aar/$(dirname "$(dirname "$rel")" | tr / .)-$(basename "$aar" .aar)"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$2" -x 'META-INF/*'
    for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$2" -x 'META-INF/*'; done
  fi
  echo "$dir"
}

REPO=$1
main_dirs=()
IFS=: read -ra main_aars <<< "$(cat "$target/aars-main.txt")"
IFS=: read -ra test_aars <<< "$(cat "$target/aars-test.txt")"
for aar in "${main_aars[@]}"; do main_dirs+=("$(unpack "$aar" "$target/classes")"); done
for aar in "${test_aars[@]}"; do
  case ":$(cat "$target/aars-main.txt"):" in *":$aar:"*) ;; *) unpack "$aar" "$target/test-classes" >/dev/null ;; esac
done

args=(package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework"
      --custom-package com.evrabex.epaper -S src/main/res)
extra=()
for dir in "${main_dirs[@]}"; do
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then args+=(-S "$dir/res"); fi
  if [ -s "$dir/R.txt" ]; then
    extra+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
[ ${#extra[@]} -gt 0 ] && args+=(--extra-packages "$(IFS=:; echo "${extra[*]}")")
aapt "${args[@]}" -J "$target/generated-sources/r" -F "$target/resources.ap_"

mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$PWD/$target/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.evrabex.epaper
PROPS
