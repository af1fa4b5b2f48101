set -e
mvn -q test-compile
M=~/.m2/repository
mkdir -p target/ids/values
{ echo '<resources>'
  sed -n '/class [a-z]* {/{s/.*class \([a-z]*\).*/\1/;h};/int /{G;s/.*int \(\w*\) = \(\w*\);\n\(.*\)/<public type="\3" name="\1" id="\2" \/>/;s/_\([TA]\)/.\1/g;p;/"id"/s/public\(.*"\) id.*/item\1 \/>/p}' src/main/java/com/lorlavia/production17547/R.java
  echo '</resources>'; } > target/ids/values/public.xml
aapt package -f -M src/main/AndroidManifest.xml -S src/main/res -S target/ids --auto-add-overlay \
    -I $M/org/robolectric/android-all/14*/*.jar -F target/app.apk
(cd target/test-classes && jar xf $M/androidx/test/monitor/*/*.aar classes.jar && jar xf classes.jar)
mvn test
