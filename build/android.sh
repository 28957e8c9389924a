#!/usr/bin/env bash
# Joins the AARs that Maven copied to TARGET/aars to the build: their classes (classes.jar and
# libs/*.jar) go into TARGET/classes, their resources are compiled with the app's by aapt into
# R.java for every package and TARGET/resources.ap_, which Robolectric reads through
# com/android/tools/test_config.properties.
# Usage: build/android.sh TARGET FRAMEWORK_RES_APK
set -euo pipefail
target=$1
framework=$2
root=$(pwd)
work=$target/aar
mkdir -p "$work" "$target/classes/com/android/tools"

res_args=()
packages=()
for aar in "$target"/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$work/$name
    if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
        rm -rf "$dir" && mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -qq -o "$jar" -x 'META-INF/MANIFEST.MF' -d "$target/classes"
        done
        if [ -d "$dir/res" ]; then
            # Debian's aapt reads older resource syntax: mend a copy of the library's res.
            find "$dir/res" -name '*.xml' -exec perl -0pi -e '
                s/<id name=/<item type="id" name=/g;
                s/<attr format="[^"]*" (name="android:[^"]*")/<attr $1/g;
                s/(<attr name="android:[^"]*") format="[^"]*"/$1/g;
                s/(<declare-styleable\b.*?<\/declare-styleable>)/
                    my $s = $1; my %seen;
                    $s =~ s{\s*<attr [^>]*?name="([^"]+)"[^>]*\/>}{$seen{$1}++ ? "" : $&}ge; $s/gse;
            ' {} +
            find "$dir/res" -path '*/layout*' -name '*.xml' -exec perl -pi -e 's/"\@id\//"\@+id\//g' {} +
        fi
        touch "$dir/.done"
    fi
    [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
    packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done

assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay --non-constant-id \
    -J "$target/generated-sources/r" \
    -M src/main/AndroidManifest.xml \
    -S src/main/res "${res_args[@]}" "${assets[@]}" \
    -I "$framework" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -F "$target/resources.ap_"

cat > "$target/classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_custom_package=com.ralledor.chat.ai.chatbot
PROPS
