#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs that copy-dependencies put in target/aars,
# puts their classes in target/classes, packages the app's and the AARs' resources with Debian's aapt,
# pins every resource the given R.java files name to the id they give (public.xml), writes the R
# classes the AARs' own code needs, and tells Robolectric where the resources are.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/aar $T/pinned-res $T/generated-sources/r $T/symbols
mkdir -p $T/aar $T/classes $T/pinned-res/values $T/generated-sources/r $T/symbols $T/test-classes/com/android/tools

resdirs=(); pkgs=()
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar); dir=$T/aar/$name
  unzip -qo "$aar" -d "$dir"
  for j in "$dir"/classes.jar "$dir"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes; done
  case "$name" in com.android.support.*|android.arch.*) continue;; esac   # classes only
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    resdirs+=(-S "$dir/res")
    pkgs+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
rm -rf $T/classes/META-INF
extra=$(IFS=:; echo "${pkgs[*]}")
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)

# aapt2, because aapt1 insists that attr is the package's first type, while the given ids put
# anim first (0x7f01) and attr at 0x7f04. The AARs and the app are compiled once; pinned-res
# (public.xml: the given ids) changes between the passes.
rm -rf $T/flat; mkdir -p $T/flat
links=(); i=0
for d in "${resdirs[@]}"; do
  [ "$d" = -S ] && continue
  i=$((i + 1)); aapt2 compile --dir "$d" -o $T/flat/lib$i.zip; links+=(-R $T/flat/lib$i.zip)
done
aapt2 compile --dir src/main/res -o $T/flat/app.zip; links+=(-R $T/flat/app.zip)
run_aapt() { # $1: where R.java goes
  rm -f $T/flat/pinned.zip
  aapt2 compile --dir $T/pinned-res -o $T/flat/pinned.zip
  aapt2 link --auto-add-overlay --manifest src/main/AndroidManifest.xml "${links[@]}" -R $T/flat/pinned.zip \
    "${assets[@]}" -I $FW -o $T/resources.ap_ --java "$1" --extra-packages "$extra" \
    --output-text-symbols $T/symbols/R.txt
}

# Pass 1: which resources exist (R.txt: "int <type> <name> <id>").
echo '<resources/>' > $T/pinned-res/values/public.xml
run_aapt $T/symbols
# The ids the given R.java files name, "type name 0xid" (styleables are not resources).
find src/main/java -name R.java -exec awk '
  /public static final class/ { t = $5; sub(/\{.*/, "", t) }
  /public static final int [A-Za-z_0-9]+ = / && t != "styleable" {
    v = $7; sub(/;.*/, "", v)
    if (v !~ /^0x/) v = sprintf("0x%08x", v)
    print t, $5, tolower(v)
  }' {} + | sort -u > $T/symbols/given.txt
awk 'NR == FNR { have[$2 " " $3] = 1; next }
  { n = $2; if ($1 == "style") gsub(/_/, ".", n) }
  $1 == "id" { printf "  <item type=\"id\" name=\"%s\"/>\n", n > "'$T'/symbols/ids.txt" }
  $1 == "id" || have[$1 " " $2] { printf "  <public type=\"%s\" name=\"%s\" id=\"%s\"/>\n", $1, n, $3 }
' $T/symbols/R.txt $T/symbols/given.txt > $T/symbols/public.txt
touch $T/symbols/ids.txt
{ echo '<resources>'; cat $T/symbols/ids.txt $T/symbols/public.txt; echo '</resources>'; } > $T/pinned-res/values/public.xml

# Pass 2: the real package, with the pinned ids.
run_aapt $T/generated-sources/r
rm -f $T/generated-sources/r/com/ixtavo/czlx/R.java
rm -rf $T/generated-sources/r/com/norsarix

cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.ixtavo.czlx
PROPS
