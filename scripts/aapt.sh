#!/usr/bin/env bash
# Compiles src/main/res with the unpacked AARs' res/ through Debian's aapt into OUT/resources.apk, and writes R for
# com.normevio, com.normevio.base, com.normevio.common and each AAR's package (one id space) into OUT/classes.
# Every name res/ defines that the first commit's src/main/java/com/normevio/R.java names keeps its value there:
# a public.xml made from that R.java pins it. Usage: aapt.sh OUT
set -euo pipefail
out=$1
top=$(cd "$(dirname "$0")/.." && pwd)
fw=/usr/share/android-framework-res/framework-res.apk
gen=$out/generated-sources/r
work=$out/aapt
[ -d "$gen" ] && rm -rf "$work.old-r" && mv "$gen" "$work.old-r"
rm -rf "$gen" "$work"
# no-sources: javac's source path, so that it never compiles an excluded file (pom.xml) behind the list's back
mkdir -p "$gen" "$work" "$out/classes" "$out/test-classes/com/android/tools" "$out/no-sources"

# each AAR unpacked beside it (its classes.jar is on the class paths: aar.cp in pom.xml)
for f in "$out"/aars/*.aar; do
  d=${f%.aar}
  [ -f "$d/AndroidManifest.xml" ] || { rm -rf "$d"; mkdir -p "$d"; (cd "$d" && jar xf "$f"); }
done

# the app's res first (it wins), then each AAR's; the AARs' packages get R classes too
cp -r "$top/src/main/res" "$work/res"
res=(-S "$work/res")
pkgs=com.normevio.base:com.normevio.common
for aar in "$out"/aars/*/; do
  [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ] && res+=(-S "$aar/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && pkgs=$pkgs:$pkg
done
run_aapt() {
  aapt package -f -m --auto-add-overlay --no-version-vectors -M "$top/src/main/AndroidManifest.xml" -I "$fw" \
    "${res[@]}" -A "$top/src/main/assets" --extra-packages "$pkgs" "$@"
}

# pass 1: which names exist; pin those that the app's own res/ defines and the first commit's R gives a value
run_aapt -J "$work" --output-text-symbols "$work" > /dev/null
{
  for d in "$work"/res/*/; do
    t=$(basename "$d"); t=${t%%-*}
    [ "$t" = values ] || for f in "$d"*; do n=$(basename "$f"); echo "$t ${n%%.*}"; done
  done
  cat "$work"/res/values*/*.xml | tr '\n' ' ' | grep -oE '<[a-z-]+( [a-z:]+="[^"]*")+' \
    | sed -nE 's/^<(string|color|dimen|style|attr|bool|integer|plurals|drawable|fraction)( [a-z:]+="[^"]*")* name="([^":]+)".*/\1 \3/p;
              s/^<(string-array|integer-array|array)( [a-z:]+="[^"]*")* name="([^"]+)".*/array \3/p;
              s/^<item( [a-z:]+="[^"]*")* (name="([^"]+)"( [a-z:]+="[^"]*")* type="([^"]+)"|type="([^"]+)"( [a-z:]+="[^"]*")* name="([^"]+)").*/\5\6 \3\8/p'
  { grep -rohE '@\+id/[A-Za-z0-9_]+' "$work/res" || true; } | sed 's#@+id/#id #'
} | sort -u > "$work/defined"
awk '
  FILENAME ~ /R.txt$/ { if ($1 == "int") have[$2 "/" $3] = 1; next }
  FILENAME ~ /defined$/ { r = $2; gsub(/\./, "_", r); name[$1 "/" r] = $2; next }
  /static final class/ { type = $5 }
  /public static final int [A-Za-z0-9_]+=0x/ {
    split($5, kv, "="); sub(/;.*/, "", kv[2]); k = type "/" kv[1]
    if (type != "styleable" && k in have && k in name)
      printf "  <public type=\"%s\" name=\"%s\" id=\"%s\"/>\n", type, name[k], kv[2]
  }' "$work/R.txt" "$work/defined" "$top/src/main/java/com/normevio/R.java" > "$work/pins"
# aapt takes a public id only where values/ declares it
{ echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'; cat "$work/pins"
  sed -n 's#.*type="id" name="\([^"]*\)".*#  <item type="id" name="\1"/>#p' "$work/pins"; echo '</resources>'; } \
  > "$work/res/values/public.xml"

# pass 2: the resource APK and R
run_aapt -J "$gen" -F "$out/resources.apk"
# javac inlines R's ids: when they move, every class compiled against the old ones goes
diff -rq "$gen" "$work.old-r" > /dev/null 2>&1 || find "$out/classes" "$out/test-classes" -name '*.class' -delete
rm -rf "$work.old-r"
javac -nowarn -d "$out/classes" $(find "$gen" -name R.java)
cat > "$out/test-classes/com/android/tools/test_config.properties" <<EOT
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.apk
android_custom_package=com.normevio
EOT
