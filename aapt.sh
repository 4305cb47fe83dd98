# Unpacks the AARs, and compiles their resources with the app's into R classes
cd target && mkdir -p r classes && for a in aar/*.aar; do
  d=${a%.aar}; unzip -qo $a -d $d; unzip -qo $d/classes.jar -d classes
  [ -d $d/res ] && [ "${d#*utilcodex}" = "$d" ] && sed -i "s/<id name=/<item type=\"id\" name=/" $d/res/values/values.xml && S="$S -S $d/res" && P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res -S ../stubs/res $S --extra-packages com.viterbi.board$P -I /usr/share/android-framework-res/framework-res.apk -J r -F resources.ap_
