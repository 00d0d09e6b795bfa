#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, generate-sources) from the project's root. It unpacks each AAR that
# copy-dependencies put in target/aar (Robolectric's androidx.test ones too): its classes go to target/classes,
# its res/ to aapt, which makes R for com.raltetro and every library package, and the resources apk that
# Robolectric loads.
set -eu
t=target
rm -rf $t/aar-x
mkdir -p $t/aar-x $t/classes/com/android/tools $t/generated-sources/r
res=() pkgs=()
for aar in $t/aar/*.aar; do
    d=$t/aar-x/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$d"
    if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d $t/classes; fi
    if [ -d "$d/res" ]; then
        # Debian's aapt refuses <id name="x"/>
        if [ -f "$d/res/values/values.xml" ]; then sed -i 's#<id name="\([^"]*\)"/>#<item type="id" name="\1"/>#g' "$d/res/values/values.xml"; fi
        res+=(-S "$d/res")
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
    fi
done
aapt package -f -m -J $t/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    --auto-add-overlay --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
    -I /usr/share/android-framework-res/framework-res.apk -F $t/resources.apk
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.raltetro\n' \
    "$PWD/$t/resources.apk" "$PWD/src/main/AndroidManifest.xml" > $t/classes/com/android/tools/test_config.properties
