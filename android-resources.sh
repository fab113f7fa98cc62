#!/bin/bash
# Run by Maven (generate-sources): unpacks the AARs that target/aars holds onto the class path,
# makes R and the resource APK with Debian's aapt, and tells Robolectric where they are.
set -e
cd "$(dirname "$0")/target"
mkdir -p classes r test-classes/com/android/tools
res=; packages=
for aar in aars/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir"; unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d classes
    done
    if [ -d "$dir/res" ]; then
        # aapt v1 takes no <id name="x"/>
        find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E 's|<id name="([^"]+)"/>|<item type="id" name="\1"/>|g' {} +
        res="$res -S $dir/res"
        packages=$packages:$(grep -o 'package="[^"]*' "$dir/AndroidManifest.xml" | cut -d'"' -f2)
    fi
done
aapt package -f -m --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk \
    -M ../src/main/AndroidManifest.xml -A ../src/main/assets -S ../src/main/res $res \
    --extra-packages "${packages#:}" -J r -F resources.ap_
javac -nowarn -d classes $(find r -name R.java)
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.obnenix.babayaadhai\n' \
    "$PWD/../src/main/AndroidManifest.xml" "$PWD/resources.ap_" > test-classes/com/android/tools/test_config.properties
