#!/bin/bash
# Unpacks the androidx AARs (classes into target/classes, resources for aapt) and makes R
# with Debian's aapt for the app and every package whose R the code imports.
set -euo pipefail
T=target
mkdir -p $T/classes $T/aar $T/generated-sources/r src/main/res
pkgs=()
res_args=()
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d $T/classes -x 'META-INF/*'
    # Kotlin finds an AAR's top-level functions (bundleOf, toUri) through its kotlin_module file
    [ -f "$dir/classes.jar" ] && { unzip -q -o "$dir/classes.jar" 'META-INF/*.kotlin_module' -d $T/classes 2>/dev/null || true; }
    for j in "$dir"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d $T/classes -x 'META-INF/*'; done
    [ -d "$dir/res" ] && python3 build/fix_res.py "$dir/res"
    touch "$dir/.done"
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  pkgs+=("$pkg")
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res_args+=(-S "$dir/res")
done
# packages whose R the code imports, less those whose R.java the first commit holds
for p in $(grep -rhoE '^import [a-zA-Z0-9_.]+\.R;?$' src/main/java stubs 2>/dev/null | sed 's/^import //; s/;$//; s/\.R$//' | sort -u); do
  [ "$p" = com.peltelin.driver ] && continue
  [ -f "src/main/java/${p//.//}/R.java" ] && continue
  pkgs+=("$p")
done
extra=$(IFS=:; echo "${pkgs[*]}")
# the app's assets (read through AssetManager) go into the resource apk as well
asset_args=(); [ -d src/main/assets ] && asset_args=(-A src/main/assets)
rm -rf $T/generated-sources/r; mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml \
  -S src/main/res "${res_args[@]}" -I /usr/share/android-framework-res/framework-res.apk "${asset_args[@]}" \
  --extra-packages "$extra" -J $T/generated-sources/r -F $T/resources.ap_
mkdir -p $T/classes/com/android/tools
cat > $T/classes/com/android/tools/test_config.properties <<P
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.peltelin.driver
P
