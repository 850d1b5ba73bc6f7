#!/usr/bin/env bash
# Puts each AAR's classes on the class path and links res/ with Debian's aapt into R and an .ap_
# that Robolectric reads. Called by Maven at generate-sources with the build directory.
set -euo pipefail
out=$1
root=$(pwd)
rm -rf "$out/aar-x" "$out/generated-sources/r"
mkdir -p "$out/aar-x" "$out/classes" "$out/test-classes/com/android/tools" "$out/generated-sources/r"
res_args=() packages=()
for aar in "$out"/aar/*.aar; do
    x="$out/aar-x/$(basename "$aar" .aar)"
    unzip -q -o "$aar" -d "$x"
    [ -f "$x/classes.jar" ] && unzip -q -o "$x/classes.jar" -d "$out/classes" -x 'META-INF/*'
    for jar in "$x"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -d "$out/classes" -x 'META-INF/*'; done
    if [ -d "$x/res" ]; then
        res_args+=(-S "$x/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -n 1)")
    fi
done
aapt package -f -m --auto-add-overlay -M AndroidManifest.xml -S res "${res_args[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$out/generated-sources/r" -F "$out/resources.ap_" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -A assets
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$out/resources.ap_
android_merged_manifest=$root/AndroidManifest.xml
android_merged_assets=$root/assets
android_custom_package=com.file.explorer.manager.useful
PROPS
