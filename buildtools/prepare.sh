#!/usr/bin/env bash
# What Maven can't do for an Android app, run before compiling: puts the classes of the AARs on the class path
# (target/classes, test ones in target/test-classes), makes the R classes and the packaged resources with Debian's
# aapt, builds the native stand-ins, and writes Robolectric's test config.
# Usage: prepare.sh FRAMEWORK_RES_APK
set -euo pipefail
fw=$1
t=$PWD/target
app_pkg=com.garbevio.android.qwantbrowser

unpack() { # aar, classes dir
    local x=$t/aar-x/$(basename "$1" .aar)
    unzip -qo "$1" -d "$x"
    for j in "$x"/classes.jar "$x"/libs/*.jar; do
        [ -f "$j" ] && unzip -qo "$j" -d "$2"
    done
    return 0
}

# AAR classes, and the res of the main ones for aapt; again only when the dependencies changed
if [ ! "$t/aar-res" -nt pom.xml ]; then
    rm -rf "$t/aar-res" "$t/aar-x"
    mkdir -p "$t/classes" "$t/test-classes" "$t/aar-res" "$t/aar-x"
    for aar in "$t"/aar/main/*.aar; do
        unpack "$aar" "$t/classes"
        x=$t/aar-x/$(basename "$aar" .aar)
        [ -d "$x/res" ] && mkdir -p "$t/aar-res/${x##*/}" && cp -r "$x/res" "$t/aar-res/${x##*/}/"
        [ -s "$x/R.txt" ] && grep -o 'package="[^"]*"' "$x/AndroidManifest.xml" | cut -d'"' -f2 >> "$t/aar-res/packages"
    done
    for aar in "$t"/aar/test/*.aar; do
        [ -f "$t/aar/main/${aar##*/}" ] || unpack "$aar" "$t/test-classes"
    done
    # What Debian's aapt (and its API 29 framework) can't read in the libraries' resources: aapt2's <id> tag and
    # forward @id references are rewritten, attributes it doesn't know are dropped.
    find "$t/aar-res" -name '*.xml' -print0 | xargs -0 sed -i -E \
        -e 's/<id name="([^"]*)"\s*\/>/<item type="id" name="\1"\/>/g' \
        -e 's/"@id\//"@+id\//g' \
        -e '/<attr name="android:lStar"\s*\/>/d' \
        -e 's/ android:lStar="[^"]*"//g' \
        -e 's/ app:barrierMargin="[^"]*"//g'
fi

# R classes (the app's, and one per library that reads its own), compiled into target/classes, and the packaged
# resources
res=(-S src/main/res)
[ -d stubs/res ] && res+=(-S stubs/res)
for d in "$t"/aar-res/*/res; do res+=(-S "$d"); done
extra=$( (cat "$t/aar-res/packages"; printf 'mozilla.components.feature.%s\n' downloads contextmenu media) | sort -u | paste -sd:)
rm -rf "$t/r"
mkdir -p "$t/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -I "$fw" "${res[@]}" \
    -J "$t/r" --custom-package "$app_pkg" --extra-packages "$extra" \
    -F "$t/resources.ap_"
javac -nowarn -d "$t/classes" $(find "$t/r" -name R.java)

# The Dagger pass reads every compiled class, so it runs again on every build
rm -rf "$t/generated-sources/annotations" "$t/classes/${app_pkg//.//}/GarbevioApplication_HiltComponents.class"

# The native stand-ins (stubs/native/NAME.c -> libNAME.so)
mkdir -p "$t/native"
for c in stubs/native/*.c; do
    [ -f "$c" ] && gcc -shared -fPIC -O2 -o "$t/native/lib$(basename "$c" .c).so" "$c"
done

# Robolectric: the packaged resources and manifest
mkdir -p "$t/test-classes/com/android/tools"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=$app_pkg
EOF
