#!/usr/bin/env bash
# Build step (initialize phase): unpacks the AARs Maven resolved, puts their classes on the class path,
# runs aapt over src/main/res and every AAR's res/, and writes the R classes.
set -euo pipefail
FRAMEWORK=$1
T=target
APP_PACKAGES=com.hd.watermarkcamera:com.ho.prfilelib:com.ho.picturewatermark:com.ho.pictureresize
# The first commit holds these R classes itself.
KEEP_R="androidx.recyclerview com.solnero.sensors"
mkdir -p $T/aars $T/classes $T/test-classes $T/generated-sources/r

unpack() { # aar, classes dir
  local aar=$1 out=$T/aars/$(basename "$1" .aar)
  if [ ! -d "$out" ]; then
    mkdir -p "$out" && unzip -qo "$aar" -d "$out"
    # aapt v1 can't read three things that aapt2 writes into AARs
    find "$out/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"( ?/>|></id>)#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' -e 's#<attr format="[^"]*" (name="android:)#<attr \1#g' {} + 2>/dev/null || true
    find "$out/res" -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} + 2>/dev/null || true
  fi
  for j in "$out/classes.jar" "$out"/libs/*.jar; do
    [ -f "$j" ] || continue
    unzip -qo "$j" -x 'META-INF/services/*' -d "$2" >/dev/null
    # a service file that several jars bring (the analytics SDK's modules): entries joined, not overwritten
    for s in $(unzip -Z1 "$j" 'META-INF/services/?*' 2>/dev/null); do
      mkdir -p "$2/META-INF/services" && touch "$2/$s" && unzip -p "$j" "$s" | sort -u -o "$2/$s" - "$2/$s"
    done
  done
  [ -d "$out/res" ] && RES+=(-S "$out/res")
  [ -f "$out/R.txt" ] && LIBS+=("$out")
  return 0
}

RES=(); LIBS=()
tr ':' '\n' < $T/aars-main.txt | sort > $T/aars-main.list
tr ':' '\n' < $T/aars-all.txt | sort > $T/aars-all.list
while read -r a; do [ -n "$a" ] && unpack "$a" $T/classes; done < $T/aars-main.list
comm -13 $T/aars-main.list $T/aars-all.list | while read -r a; do [ -n "$a" ] && unpack "$a" $T/test-classes; done

ASSETS=(); [ -d src/main/assets ] && ASSETS=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --extra-packages $APP_PACKAGES -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
  -S src/main/res "${RES[@]}" "${ASSETS[@]}" -J $T/generated-sources/r --output-text-symbols $T -F $T/resources.ap_

# Each library's R: only the fields its R.txt lists, with the ids aapt gave them.
for lib in "${LIBS[@]}"; do
  pkg=$(grep -o 'package="[^"]*"' "$lib/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  case " $KEEP_R " in *" $pkg "*) continue ;; esac
  echo "$pkg $lib/R.txt"
done | sort | awk -v out=$T/generated-sources/r -v app=$T/R.txt '
  BEGIN { while ((getline l < app) > 0) { split(l, f, " "); v = l; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[f[2] " " f[3]] = v; typ[f[2] " " f[3]] = f[1] } }
  { pkgs[$1] = pkgs[$1] " " $2 }
  END {
    for (p in pkgs) {
      n = split(pkgs[p], files, " "); delete seen; delete body
      for (i = 1; i <= n; i++) while ((getline l < files[i]) > 0) {
        split(l, f, " "); k = f[2] " " f[3]
        if (!(k in val) || (k in seen)) continue
        seen[k] = 1; body[f[2]] = body[f[2]] "    public static " typ[k] " " f[3] " = " val[k] ";\n"
      }
      dir = out "/" p; gsub(/\./, "/", dir); system("mkdir -p " dir)
      file = dir "/R.java"
      printf "package %s;\n\npublic final class R {\n", p > file
      for (t in body) printf "  public static final class %s {\n%s  }\n", t, body[t] > file
      print "}" > file; close(file)
    }
  }'
