#!/usr/bin/env bash
# The Android part of the Maven build (generate-sources), run from the project's root:
# 1. lays the app's sources into target/sources/main (links), leaving out the R$*.java files of
#    packages whose R is generated here;
# 2. unpacks the AARs that maven-dependency-plugin listed into target/aars, their classes into
#    target/classes (test-only ones into target/test-classes);
# 3. compiles src/main/res with the AARs' res through Debian's aapt into R.java and a resource apk;
# 4. writes each library's R from its R.txt with the merged ids;
# 5. writes Robolectric's test_config.properties.
set -euo pipefail
FRAMEWORK_RES=${1:-/usr/share/android-framework-res/framework-res.apk}
APP_PACKAGE=com.daltato.bidding
EXTRA_PACKAGES=com.base:com.base.http:com.daltato.widget.view:com.luck.picture.yupao
T=target
mkdir -p $T/classes $T/test-classes

# 1. sources
rm -rf $T/sources/main && mkdir -p $T/sources/main
generated_r_dirs=" $(echo "$APP_PACKAGE:$EXTRA_PACKAGES" | tr ':' '\n' | tr . / | tr '\n' ' ')"
(cd src/main/java && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||' | sort) |
    while read -r f; do
        dir=$(dirname "$f")
        case "$(basename "$f")" in R\$*.java) [[ "$generated_r_dirs" == *" $dir "* ]] && continue ;; esac
        mkdir -p "$T/sources/main/$dir"
        ln -s "$PWD/src/main/java/$f" "$T/sources/main/$f"
    done

# 2. AARs
unpack() { # $1: list file, $2: classes dir, $3: AARs to pass over
    [ -f "$1" ] || return 0
    tr ':' '\n' < "$1" | grep '\.aar$' | grep -vxF -f "${3:-/dev/null}" | while read -r aar; do
        name=$(basename "$aar" .aar)
        out=$T/aars/$name
        if [ ! -f "$out/.done" ]; then
            rm -rf "$out" && mkdir -p "$out"
            unzip -q -o "$aar" -d "$out"
            touch "$out/.done"
        fi
        [ -f "$out/classes.jar" ] && unzip -q -o "$out/classes.jar" -d "$2" -x 'META-INF/versions/*' 2>/dev/null || true
        for jar in "$out"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -d "$2" -x 'META-INF/*' || true; done
        echo "$out"
    done
}
unpack $T/aars-runtime.txt $T/classes > $T/aars-main.list
unpack $T/aars-test.txt $T/test-classes <(tr ':' '\n' < $T/aars-runtime.txt) > $T/aars-testonly.list

# aapt1 cannot read a few AAR resources as they are
res_args=()
while read -r dir; do
    [ -d "$dir/res" ] || continue
    if [ ! -f "$dir/.res-fixed" ]; then
        find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
            -e 's|<id name="([^"]*)"[[:space:]]*/>|<item type="id" name="\1"/>|g' \
            -e 's|(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"|\1|g' \
            -e 's|<attr[[:space:]]+format="[^"]*"[[:space:]]+(name="android:[^"]*")|<attr \1|g' {} +
        touch "$dir/.res-fixed"
    fi
    res_args+=(-S "$dir/res")
done < <(cat $T/aars-main.list $T/aars-testonly.list)

# every @+id/ in the app's and the AARs' res, declared once (material refers to ids before they are made)
ids=$T/generated-res/ids/values
mkdir -p $ids
{
    echo '<?xml version="1.0" encoding="utf-8"?>'
    echo '<resources>'
    { grep -rhoE '@\+id/[A-Za-z0-9_]+' src/main/res $(sed 's|$|/res|' $T/aars-main.list $T/aars-testonly.list) 2>/dev/null || true; } |
        sed 's|@+id/||' | sort -u | sed 's|.*|    <item type="id" name="&"/>|'
    echo '</resources>'
} > $ids/generated_ids.xml

# 3. aapt
R_DIR=$T/generated-sources/r
OUT=$T/android
rm -rf $R_DIR $OUT && mkdir -p $R_DIR $OUT
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -I "$FRAMEWORK_RES" \
    -S src/main/res "${res_args[@]}" -S $T/generated-res/ids \
    --extra-packages $EXTRA_PACKAGES \
    -J $R_DIR --output-text-symbols $OUT -F $OUT/resources.ap_

# 4. the libraries' R classes, with the merged ids
while read -r dir; do
    [ -f "$dir/R.txt" ] && [ -s "$dir/R.txt" ] || continue
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && [ ! -f "$R_DIR/$(echo "$pkg" | tr . /)/R.java" ] || continue
    mkdir -p "$R_DIR/$(echo "$pkg" | tr . /)"
    awk -v pkg="$pkg" '
        FNR == NR { key = $2 " " $3; $1 = $2 = $3 = ""; sub(/^ +/, ""); val[key] = $0; next }
        { key = $2 " " $3; if (key in val) { types[$2] = 1; line[$2] = line[$2] "        public static " ($1 == "int[]" ? "final int[] " : "final int ") $3 " = " val[key] ";\n" } }
        END {
            print "package " pkg ";\n\npublic final class R {"
            for (t in types) print "    public static final class " t " {\n" line[t] "    }"
            print "}"
        }' $OUT/R.txt "$dir/R.txt" > "$R_DIR/$(echo "$pkg" | tr . /)/R.java"
done < <(cat $T/aars-main.list $T/aars-testonly.list)

# 5. Robolectric
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_resources=$PWD/src/main/res
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$PWD/$OUT/resources.ap_
android_custom_package=$APP_PACKAGE
EOF
