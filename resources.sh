#!/bin/bash
# Run by Maven (pom.xml) at generate-sources: unpacks the AARs that it copied into target/aars and
# target/test-aars, puts their classes on the class path, links the app's and the libraries'
# resources with Debian's aapt, and tells Robolectric where the linked resources are.
set -e
cd "$(dirname "$0")"
t=$PWD/target
rm -rf "$t/aar" "$t/generated-sources/r"
mkdir -p "$t/aar" "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r" "$t/assets"
for aar in "$t"/test-aars/*.aar; do
    unzip -qo "$aar" classes.jar -d "$t/aar/test" && unzip -qo "$t/aar/test/classes.jar" -d "$t/test-classes"
done
res=() packages=()
for aar in "$t"/aars/*.aar; do
    d=$t/aar/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$t/classes"
    [ -d "$d/res" ] || continue
    # aapt v1 knows no <id> tag in values.
    sed -i 's/<id name=/<item type="id" name=/g' "$d"/res/values*/*.xml
    res+=(-S "$d/res")
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ "$package" = androidx.appcompat ] || packages+=("$package")
done
aapt package -f --auto-add-overlay -m -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
    --custom-package androidx.appcompat --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -J "$t/generated-sources/r" -F "$t/resources.ap_"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$t/assets
android_custom_package=com.zallalio.wsss
EOF
