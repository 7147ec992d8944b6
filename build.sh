#!/bin/sh -e
mvn -q test-compile
rm -rf target/res && cp -r src/main/res target/
{ echo '<resources>'; awk -F'[ =;]+' '/class/{t=$6} / int /{n=$6; if (t == "style") gsub("_", ".", n)
  if (t == "id") print "<item type=\"id\" name=\"" n "\" />"
  print "<public type=\"" t "\" name=\"" n "\" id=\"" $7 "\" />"}' src/main/java/mellenix/abjsaa/app/R.java
  echo '</resources>'; } > target/res/values/public.xml
M=~/.m2/repository
aapt package -f -M src/main/AndroidManifest.xml -S target/res -F target/resources.ap_ \
  -I $M/org/robolectric/android-all/14-robolectric-10818077/android-all-14-robolectric-10818077.jar
unzip -p $M/androidx/test/monitor/*/monitor-*.aar classes.jar | (cd target/test-classes && jar x)
mvn -q test "$@"
