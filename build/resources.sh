#!/usr/bin/env bash
# Android resources for the Maven build (run in generate-sources by pom.xml):
# - unpacks each AAR that Maven copied to target/aar and puts its classes on the class path by
#   unzipping them into target/classes (androidx.test's monitor, a test library, into target/test-classes);
# - compiles src/main/res with the AARs' res/ through Debian's aapt into target/resources.apk and
#   writes R for the app, its modules and each AAR package, and ButterKnife's R2 for the modules;
# - points Robolectric at that apk (com/android/tools/test_config.properties on the test class path).
set -euo pipefail
cd "$(dirname "$0")/.."
top=$PWD
aar=target/aar
gen=target/generated-sources/r
config=target/test-classes/com/android/tools
framework=/usr/share/android-framework-res/framework-res.apk
modules=(cn.tellazo.customroom cn.tellazo.dklibrary cn.tellazo.user cn.tellazo.operation cn.tellazo.store
  cn.tellazo.demand cn.tellazo.pay)
mkdir -p target/classes target/test-classes "$gen" "$config"

res=(-S src/main/res)
packages=("${modules[@]}")
for file in $(find "$aar" -name '*.aar' | sort); do
  dir=${file%.aar}
  manifest=$dir/AndroidManifest.xml
  [ "$file" -nt "$manifest" ] && rm -rf "$dir" && unzip -qo "$file" -d "$dir"
  out=target/classes
  case "$dir" in */androidx/test/*) out=target/test-classes ;; esac
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$out"
  done
  if [ "$out" = target/classes ] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -n 1)")
  fi
done

assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" "${assets[@]}" \
  -I "$framework" -J "$gen" -F target/resources.apk \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"

for module in "${modules[@]}"; do
  dir=$gen/${module//.//}
  sed 's/^public final class R {/public final class R2 {/' "$dir/R.java" > "$dir/R2.java"
done

cat > "$config/test_config.properties" <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$top/target/resources.apk
android_custom_package=com.symemex.design
PROPS
