#!/bin/bash -e
# Links src/main/res under R.java's ids, then runs the tests.
mvn -q dependency:build-classpath -Dmdep.outputFile=target/cp
mkdir -p target/test-classes
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link -I $(grep -o '[^:]*android-all[^:]*' target/cp) --manifest src/main/AndroidManifest.xml -o target/app.ap_ target/res.zip \
    --stable-ids <(awk '/class/{t=$5}/=/{print "com.pritavo.books14614:"t"/"$4,$5,$6}' src/main/java/com/pritavo/books14614/R.java | tr -d ';')
unzip -p $(grep -o '[^:]*monitor[^:]*' target/cp) classes.jar | (cd target/test-classes && jar x)
mvn test "$@"
