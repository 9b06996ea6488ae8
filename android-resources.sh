#!/bin/bash
# Run by Maven at generate-sources (pom.xml), from the project's root: unpacks the AARs that Maven
# copied into target/aar, makes R and the resource table with Debian's aapt, and writes what
# Robolectric reads to find them.
set -e
t=$PWD/target
mkdir -p "$t/manifest" "$t/classes" "$t/test-classes/com/android/tools" "$t/r"
res=()
for aar in "$t"/aar/main/*.aar "$t"/aar/test/*.aar; do
    d=${aar%.aar}
    rm -rf "$d"
    unzip -q "$aar" -d "$d"
    # Main AARs go with the app's classes, test AARs with the tests'.
    case $aar in */main/*) out=$t/classes ;; *) out=$t/test-classes ;; esac
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$out"
    done
    if [ -d "$d/res" ]; then
        # aapt 1 reads neither <id name="x"/> nor android:lStar (framework-res here is API 29).
        find "$d/res" -path '*/values/*.xml' -exec \
            sed -i -E 's#<id name="([^"]*)"\s*/>#<item name="\1" type="id"/>#g; /android:lStar/d' {} +
        res+=(-S "$d/res")
    fi
done

# Robolectric takes the package from the manifest inside the resource table: the app's manifest,
# with the activity that createComposeRule() launches.
sed 's#</application>#<activity android:name="androidx.activity.ComponentActivity" /></application>#' \
    src/main/AndroidManifest.xml > "$t/manifest/AndroidManifest.xml"
rm -rf "$t/r"/*
aapt package -f -m --auto-add-overlay -M "$t/manifest/AndroidManifest.xml" -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J "$t/r" -F "$t/resources.ap_" \
    --extra-packages androidx.activity:androidx.core:androidx.customview.poolingcontainer:androidx.compose.foundation:androidx.compose.ui:androidx.compose.ui.graphics:androidx.compose.material3:androidx.lifecycle.runtime:androidx.lifecycle.viewmodel:androidx.navigation:androidx.navigation.common:androidx.savedstate:androidx.startup:androidx.test.core:androidx.compose.ui.test
javac -nowarn -d "$t/classes" $(find "$t/r" -name '*.java')

printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.renbeto.tsviewer\n' \
    "$t/resources.ap_" "$t/manifest/AndroidManifest.xml" > "$t/test-classes/com/android/tools/test_config.properties"
