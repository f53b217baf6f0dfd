#!/usr/bin/env bash
# Called by the pom at generate-sources, after maven-dependency-plugin copied the AARs to
# target/aar (main) and target/aar-test (test scope). Unpacks them, puts their classes.jar
# contents on the class path (target/classes, target/test-classes), compiles the app's and
# the libraries' res/ with aapt v1 into R.java + target/resources.ap_, and writes the
# build-system file that Robolectric reads from the test class path.
set -euo pipefail
shopt -s nullglob
cd "$(dirname "$0")"
root=$PWD
fw=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || [ ! -f "$fw" ]; then
  export DEBIAN_FRONTEND=noninteractive
  apt-get install -y aapt android-framework-res || { apt-get update && apt-get install -y aapt android-framework-res; }
fi
res=(-S src/main/res) pkgs=()
mkdir -p target/classes target/test-classes/com/android/tools target/generated-sources/r
for f in target/aar/*.aar target/aar-test/*.aar; do
  d=${f%.aar}; rm -rf "$d"; mkdir "$d"; (cd "$d" && jar xf "$root/$f")
  out=target/classes
  if [[ $f == target/aar-test/* ]]; then out=target/test-classes
  else
    if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
    if [ -s "$d/R.txt" ]; then pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"); fi
  fi
  (cd "$out" && jar xf "$root/$d/classes.jar")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -I "$fw" -J target/generated-sources/r -F target/resources.ap_ \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
cat > target/test-classes/com/android/tools/test_config.properties <<EOP
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$root/target/resources.ap_
android_custom_package=k344.guardiansnote
EOP
