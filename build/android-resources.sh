#!/usr/bin/env bash
# Unpacks the AAR dependencies (classes into target/classes, resources beside them) and runs Debian's aapt
# once over the app's resources and every AAR's, making R for each package the code reads and the resource
# apk that Robolectric loads.
set -euo pipefail
T=target
mkdir -p "$T/classes" "$T/generated-sources/r" "$T/aar-res"
res_args=(); pkgs=()
for aar in "$T"/aar/*.aar; do
  name=$(basename "$aar" .aar); dir="$T/aar-res/$name"
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$T/classes" -x 'META-INF/*' 'module-info.class'
    done
    if [ -d "$dir/res/values" ]; then
      find "$dir/res" -path '*values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"( */>|>[^<]*</id>)#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
      find "$dir/res" -path '*layout*' -name '*.xml' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
    fi
    touch "$dir/.done"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}:com.landafen.media.tools.java:ad.mediator:ad.mediator.channel.fan")
stamp="$T/resources.ap_"
inputs="${res_args[*]} $extra"
if [ -f "$stamp" ] && [ "$(cat "$T/aapt.inputs" 2>/dev/null)" = "$inputs" ] \
  && [ -z "$(find src/main/res src/main/assets src/main/AndroidManifest.xml -newer "$stamp" -print -quit 2>/dev/null)" ]; then exit 0; fi
rm -rf "$T/test-classes"  # tests compiled against the old R ids would keep them
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  $( [ -d src/main/assets ] && echo -A src/main/assets ) -I /usr/share/android-framework-res/framework-res.apk \
  -J "$T/generated-sources/r" -F "$stamp" --extra-packages "$extra"
echo "$inputs" > "$T/aapt.inputs"
