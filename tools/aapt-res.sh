#!/usr/bin/env bash
# Android resource step for the Maven build (run by maven-antrun-plugin in generate-sources).
#  1. unzips every AAR that Maven resolved (main scope: target/aar-main.txt, test scope: target/aar-test.txt,
#     both written by maven-dependency-plugin:build-classpath, in Maven's dependency order)
#  2. puts each AAR's classes.jar (and libs/*.jar) on the class path by unzipping it into
#     target/classes (main) or target/test-classes (test-only AARs such as androidx.test:monitor)
#  3. normalizes the AARs' res/ for Debian's aapt v1 and runs
#     aapt package ... --auto-add-overlay --extra-packages <every library package>
#     -> target/generated-sources/r/**/R.java (app + every library package)  and  target/resources.ap_
# Needs: bash, unzip, sed, perl, aapt (Debian: apt-get install aapt android-framework-res unzip)
set -euo pipefail
BASEDIR=${1:?project basedir}
T=$BASEDIR/target
AAPT=${AAPT:-aapt}
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MAX_API=${AAPT_MAX_API:-29}          # API level of $FRAMEWORK: res folders -vNN with NN > this are dropped
APP_RES=$BASEDIR/src/main/res
MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
AAR_DIR=$T/aar
GEN=$T/generated-sources/r
APK=$T/resources.ap_

command -v "$AAPT" >/dev/null || { echo "aapt not found (apt-get install aapt android-framework-res)" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "missing $FRAMEWORK (apt-get install android-framework-res)" >&2; exit 1; }

rm -rf "$AAR_DIR" "$GEN" "$APK"
mkdir -p "$AAR_DIR" "$GEN" "$T/classes" "$T/test-classes"

extract() {   # $1 = classpath file, $2 = class output dir, $3 = dir prefix
  local list=$1 out=$2 prefix=$3 i=0 aar name d j
  [ -s "$list" ] || return 0
  IFS=':' read -r -a aars < "$list" || true   # the file has no trailing newline
  for aar in "${aars[@]}"; do
    [ -n "$aar" ] || continue
    i=$((i+1)); name=$(basename "$aar" .aar); d=$(printf '%s/%s%03d-%s' "$AAR_DIR" "$prefix" "$i" "$name")
    mkdir -p "$d"
    unzip -q -o "$aar" 'classes.jar' 'libs/*.jar' 'res/*' 'AndroidManifest.xml' -d "$d" 2>/dev/null || [ $? -eq 11 ]  # 11 = some patterns matched nothing
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -q -o "$j" -d "$out"; fi
    done
  done
}
extract "$T/aar-main.txt" "$T/classes" m
extract "$T/aar-test.txt" "$T/test-classes" t

S=(-S "$APP_RES"); PKGS=()
for d in "$AAR_DIR"/m*; do
  [ -d "$d/res" ] || continue
  # drop resource folders for API levels newer than the framework-res.apk we link against
  for q in "$d"/res/*-v[0-9]*; do
    [ -d "$q" ] || continue
    v=$(basename "$q" | grep -o -- '-v[0-9][0-9]*' | tail -1 | tr -d -- '-v')
    if [ "$v" -gt "$MAX_API" ]; then rm -rf "$q"; fi
  done
  # AAPT2 <macro name="m">value</macro> (material >= 1.9): drop the definitions, inline @macro/m
  if grep -rqs '<macro ' "$d/res"; then
    mapfile -t files < <(grep -rls -e '@macro/' -e '<macro ' "$d/res")
    RESDIR="$d/res" perl -0777 -i -pe '
      BEGIN { for my $f (glob($ENV{RESDIR}."/values*/*.xml")) { open my $h, "<", $f or next; local $/; my $x = <$h>;
              while ($x =~ m{<macro name="([^"]+)">(.*?)</macro>}gs) { $main::m{$1} = $2 } } }
      s{[ \t]*<macro name="[^"]+">.*?</macro>[ \t]*\n?}{}gs;
      for my $i (1..5) { s{\@macro/([A-Za-z0-9_.]+)}{exists $main::m{$1} ? $main::m{$1} : "\@macro/$1"}ge }
    ' "${files[@]}"
  fi
  # AAPT2-era syntax that aapt v1 rejects:
  #  <id name="x"/>                                 -> <item type="id" name="x"/>
  #  <attr format=".." name="android:x"/>           -> <attr name="android:x"/>   (format of a framework attr is not redeclared)
  #  <dimen name="x">30%</dimen>                    -> <item name="x" type="dimen" format="fraction">30%</item>
  find "$d/res" -path '*/values*/*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<id name="([^"]*)"[[:space:]]*>[[:space:]]*</id>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<dimen name="([^"]*)">([-0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g'
  #  "@id/x" referenced before the "@+id/x" that declares it (aapt v1 needs the declaration first)
  find "$d/res" -path '*/res/*/*.xml' ! -path '*/res/values*' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
  S+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && PKGS+=("$p")
done
INCLUDES=(-I "$FRAMEWORK")
EXTRA=$(printf '%s\n' "${PKGS[@]}" | awk '!seen[$0]++' | paste -sd: -)
ASSETS=(); [ -d "$BASEDIR/src/main/assets" ] && ASSETS=(-A "$BASEDIR/src/main/assets")

"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" "${S[@]}" "${ASSETS[@]}" \
  "${INCLUDES[@]}" \
  -J "$GEN" -F "$APK" \
  ${EXTRA:+--extra-packages "$EXTRA"} \
  2> >(grep -v -e '^ResourceType W .*entry count inconsistent' -e '^ResourceType W .*is beyond type entryCount' >&2)
echo "aapt-res: $(ls -d "$AAR_DIR"/m* 2>/dev/null | wc -l) main AARs, $(ls -d "$AAR_DIR"/t* 2>/dev/null | wc -l) test AARs, R.java for $(find "$GEN" -name R.java | wc -l) packages -> $APK"
