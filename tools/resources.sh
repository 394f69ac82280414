#!/usr/bin/env bash
# Build step (run by Maven in generate-sources): unpacks the AAR libraries that
# maven-dependency-plugin listed, puts their classes on the class path, makes R with Debian's aapt
# from the app's and the libraries' resources, and tells Robolectric where they are.
#   usage: tools/resources.sh <framework-res.apk>
set -euo pipefail
framework=$1
top=$(cd "$(dirname "$0")/.." && pwd)
target=$top/target
pkg=com.ralvirex.vpn.global.freeproxy
gen=$target/generated-sources/r
mkdir -p "$target/aar" "$target/classes" "$target/test-classes" "$gen" "$target/r-txt"

list() { tr ':' '\n' < "$1" | sed '/^$/d'; }

# Unpacks one AAR (once) and copies its classes into the given directory.
unpack() {
  local aar=$1 into=$2 dir
  dir=$target/aar/$(basename "$aar" .aar)
  if [ ! -e "$dir/.done" ]; then
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    if [ -d "$dir/res" ]; then
      # aapt1 rejects <id name="x"/> in values, format= on android: attrs, and @id/x before @+id/x
      find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<id name="([^"]*)"[[:space:]]*>[[:space:]]*</id>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
      find "$dir/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    fi
    touch "$dir/.done"
  fi
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && (cd "$into" && unzip -q -o "$jar")
  done
  echo "$dir"
}

libs=()
while read -r aar; do
  libs+=("$(unpack "$aar" "$target/classes")")
done < <(list "$target/aars-main.txt")
while read -r aar; do
  grep -qF "$aar" "$target/aars-main.txt" || unpack "$aar" "$target/test-classes" > /dev/null
done < <(list "$target/aars-test.txt")

# App resources first: aapt's -S is first-wins.
args=(-S "$top/src/main/res")
for dir in "${libs[@]}"; do
  [ -d "$dir/res" ] && args+=(-S "$dir/res")
done
[ -d "$top/src/main/assets" ] && args+=(-A "$top/src/main/assets")
aapt package -f -m --auto-add-overlay -M "$top/src/main/AndroidManifest.xml" "${args[@]}" \
  -I "$framework" -J "$gen" --output-text-symbols "$target/r-txt" -F "$target/app-res.ap_"

# One R class per library package, holding that library's names with the ids aapt gave the app.
for dir in "${libs[@]}"; do
  [ -s "$dir/R.txt" ] || continue
  lib=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  [ "$lib" = "$pkg" ] && continue
  mkdir -p "$gen/${lib//.//}"
  awk -v pkg="$lib" '
    NR == FNR { keep[$2 " " $3] = 1; next }
    ($2 " " $3) in keep {
      if ($1 == "int[]") { rest = $0; sub(/^[^{]*/, "", rest); line = "int[] " $3 " = " rest ";" }
      else line = "int " $3 " = " $4 ";"
      body[$2] = body[$2] "    public static final " line "\n"
    }
    END {
      print "package " pkg ";"
      print "public final class R {"
      for (t in body) printf "  public static final class %s {\n%s  }\n", t, body[t]
      print "}"
    }' "$dir/R.txt" "$target/r-txt/R.txt" > "$gen/${lib//.//}/R.java"
done

config=$target/test-classes/com/android/tools
mkdir -p "$config"
cat > "$config/test_config.properties" <<EOF
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$target/app-res.ap_
android_custom_package=$pkg
EOF
