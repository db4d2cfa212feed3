#!/usr/bin/env bash
# Build step (pom.xml, generate-sources): unpacks the classes of each AAR into target/classes (on the
# compile and test class path),
# then has Debian's aapt make R (app, unnamed and each library package) and the resource apk
# that Robolectric loads, with the test config that points Robolectric at it.
set -euo pipefail
target=$1
base=$2
aars=$target/aars
mkdir -p "$target/classes" "$target/generated-sources/r" "$target/test-classes/com/android/tools"

res_args=()
packages=unnamed
for aar in "$aars"/*.aar; do
    dir=${aar%.aar}/
    [ -d "$dir" ] || unzip -qo "$aar" -d "$dir"
    for jar in "$dir"classes.jar "$dir"libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes"
    done
    [ -f "$dir/AndroidManifest.xml" ] || continue
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    if [ -d "$dir/res" ]; then
        # Debian's aapt doesn't take <id name="x"/> in values files
        { grep -rl '<id name=' "$dir/res" || true; } | xargs -r sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g'
        res_args+=(-S "$dir/res")
        packages=$packages:$package
    fi
done

apk=$target/resources.ap_
aapt package -f -m --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" \
    -S "$base/src/main/res" "${res_args[@]}" \
    -A "$base/src/main/assets" \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$packages" \
    -J "$target/generated-sources/r" -F "$apk"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$apk
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.solsavex.addtext
PROPS
