#!/usr/bin/env bash
# Maven's initialize step: unpacks the androidx libraries of build/deps.txt (Maven puts no AAR on a
# class path) and makes the R classes and resources apk with Debian's aapt.
set -e
T=$PWD/target
mkdir -p $T/classes $T/test-classes
if [ ! -f $T/deps/done ]; then
  for s in compile test; do
    mkdir -p $T/deps/$s
    { echo "<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>$s</artifactId><version>1</version><dependencies>"
      grep ":$s$" build/deps.txt | sed -E 's#(.*):(.*):(.*):(.*):.*#<dependency><groupId>\1</groupId><artifactId>\2</artifactId><version>\3</version><type>\4</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>#'
      echo "</dependencies></project>"; } > $T/deps/$s.xml
    mvn -q -f $T/deps/$s.xml dependency:copy-dependencies -DoutputDirectory=$T/deps/$s
    out=$T/classes; [ $s = test ] && out=$T/test-classes
    for f in $T/deps/$s/*; do
      case $f in
        *.jar) unzip -qo $f -d $out ;;
        *.aar) d=$T/aar/$s/$(basename $f .aar); mkdir -p $d; unzip -qo $f -d $d
          for j in $d/classes.jar $d/libs/*.jar; do [ -f $j ] && unzip -qo $j -d $out; done ;;
      esac
    done
  done
  # aapt 10 knows no android:lStar and wants ids as items.
  find $T/aar -path '*/res/values*/*.xml' -exec sed -i -e '/android:lStar/d' -e 's/<id name=/<item type="id" name=/g' {} +
  touch $T/deps/done
fi
res=() pkgs=()
for d in $T/aar/compile/*; do
  if [ -s $d/R.txt ]; then
    [ -d $d/res ] && res+=(-S $d/res)
    pkgs+=($(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2))
  fi
done
rm -rf $T/r && mkdir -p $T/r
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" -J $T/r \
  --extra-packages $(IFS=:; echo "${pkgs[*]}") -F $T/resources.ap_
sed -i -E 's/(public static int ColorStateListItem_)lStar = (.*);/&\n\1android_lStar = \2;/' $T/r/androidx/core/R.java
javac -nowarn -d $T/classes $(find $T/r -name R.java)
mkdir -p $T/test-classes/com/android/tools
echo "android_resource_apk=$T/resources.ap_" > $T/test-classes/com/android/tools/test_config.properties
