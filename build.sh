# Fetches Capacitor and the libraries, links resources, builds the app and runs its test.
set -e
T=$PWD/target
rm -rf $T && mkdir -p $T/gen $T/classes $T/test/com/android/tools
mvn -q dependency:copy-dependencies -DoutputDirectory=$T/lib
cd $T && npm pack -s @capacitor/android@6.2.2 && tar xzf capacitor-*.tgz && cd ..
C=$T/package/capacitor/src/main
S="-S $C/res" P=
for a in $T/lib/*.aar; do
  d=${a%.aar} && unzip -qo $a -d $d
  [ ! -d $d/res ] || S="$S -S $d/res"
  P=$P$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml):
done
sed -i 's/<id name/<item type="id" name/' $T/lib/*/res/values/values.xml
J=$(echo $T/lib/*.jar $T/lib/*/classes.jar | tr ' ' :)
aapt package -f -m --auto-add-overlay --non-constant-id --custom-package com.getcapacitor.android --extra-packages $P \
  -M src/main/AndroidManifest.xml -I $T/lib/android-all-*.jar $S -A src/main/assets -A $C/assets -F $T/app.apk -J $T/gen
javac -d $T/classes -cp $J $(find src/main/java $C/java $T/gen -name '*.java')
echo android_resource_apk=$T/app.apk > $T/test/com/android/tools/test_config.properties
javac -d $T/test -cp $T/classes:$J $(find src/test -name '*.java')
java -cp $T/test:$T/classes:$J org.junit.runner.JUnitCore pe.bridalia.academia.MainActivityTest
