#!/usr/bin/env bash
# Links src/main/res with the res/ of every unpacked library (android-libs) against Debian's
# framework-res.apk: writes R for the app package, the two module packages the code names and each
# library package, the resource APK that Robolectric loads, and Robolectric's test_config.properties.
set -euo pipefail
app=$(cd "$(dirname "$0")" && pwd)
root=$(dirname "$app")
out=$app/target
libs=$root/android-libs/target/aars
rm -rf "$out/lib-res" "$out/generated-sources/r" && mkdir -p "$out/lib-res" "$out/generated-sources/r"
res=(-S "$root/src/main/res")
pkgs=app.chat.main:com.abc.imchatui
for dir in "$libs"/*/; do
    name=$(basename "$dir")
    [ -d "$dir/res" ] || continue
    cp -r "$dir/res" "$out/lib-res/$name"
    # aapt 10 does not know android:lStar (API 31), nor <id> tags or formats on android: attrs
    find "$out/lib-res/$name" -name '*.xml' -exec sed -i -e '/android:lStar/d' \
        -e 's/<id name=/<item type="id" name=/' -e 's/<attr format="[^"]*" name="android:/<attr name="android:/' {} +
    res+=(-S "$out/lib-res/$name")
    pkgs+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
done
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$root/src/main/AndroidManifest.xml" "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$pkgs" -J "$out/generated-sources/r" -F "$out/resources.ap_"
mkdir -p "$out/test-classes/com/android/tools"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=xunyou.jianjia.com
PROPS
