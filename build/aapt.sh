#!/usr/bin/env bash
# Unpacks the AAR dependencies (their classes go into target/classes), then runs Debian's aapt over
# the app's resources and theirs: R.java for the app and for each library that reads its own R, and
# the resource package that Robolectric reads (src/test/resources/com/android/tools/test_config.properties).
set -euo pipefail
cd "$(dirname "$0")/.."
target=target
rm -rf "$target/aars"
res=()
for aar in "$target"/aar-files/*.aar; do
    dir="$target/aars/$(basename "$aar" .aar)"
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes"
    done
    # androidx.core's attributes clash with support-compat's, and no code reads its R
    [ -d "$dir/res" ] && [[ "$dir" != */core-1.0.0 ]] && res+=(-S "$dir/res")
done
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$target/generated-sources/r" -F "$target/resources.ap_" \
    --extra-packages android.support.v7.appcompat:android.support.design:android.support.v7.recyclerview:android.support.compat:android.support.transition:android.support.v7.preference:com.afollestad.materialdialogs:uk.co.chrisjenx.calligraphy:com.google.android.gms:com.viewpagerindicator:com.shawnlin.numberpicker:me.zhanghai.android.materialprogressbar \
    -S src/main/res "${res[@]}"
