#!/bin/sh
# Called by exec-maven-plugin (generate-sources) after dependency:copy-dependencies put the AARs in
# target/aar/<scope>/. Unpacks each AAR's classes onto the classpath, compiles app + library res with aapt
# (R.java for the app and every library package, and a resource apk), and writes Robolectric's config.
set -e
T=$PWD/target; RES=; PKGS=:me.jingbin.bymvvm  # stubs/bymvvm uses its own R, from src/main/res
trap 'rm -rf "$T/aar"' EXIT  # copy-dependencies never deletes stale AARs
rm -rf "$T/aarx"
for a in "$T"/aar/*/*.aar; do
  [ -e "$a" ] || continue
  d=$T/aarx/$(basename "$a" .aar); out=$T/classes
  case "$a" in */aar/test/*) out=$T/test-classes ;; esac
  mkdir -p "$d" "$out"; unzip -qo "$a" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -e "$j" ] && unzip -qo "$j" -d "$out"; done
  [ "$out" = "$T/classes" ] || continue
  if [ -d "$d/res" ]; then  # make AAPT2-era values readable by aapt 1
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E -e 's/<id name=/<item type="id" name=/' -e 's/<attr name="android:lStar"\/>/<attr name="android_lStar" format="float"\/>/' \
      -e 's/<attr format="[^"]*" (name="android:)/<attr \1/' -e 's/<attr (name="android:[^"]*") format="[^"]*"/<attr \1/' {} +
    RES="$RES -S $d/res"
  fi
  PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
done
mkdir -p "$T/generated-sources/r" "$T/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay --extra-packages "${PKGS#:}" -M src/main/AndroidManifest.xml \
  -S src/main/res $RES -I /usr/share/android-framework-res/framework-res.apk \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
EOF
