/*
 * Starts the whole application against a license written into a temporary working directory, then
 * checks that the context is no longer active and that the console shows the expected refusal
 * message.
 */
package com.zenvalin.license;

import com.zenvalin.license.utils.CodecUtil;
import com.zenvalin.license.utils.ComputerInfoUtil;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;

import java.nio.file.Files;
import java.nio.file.Path;

import static org.assertj.core.api.Assertions.assertThat;

@ExtendWith(OutputCaptureExtension.class)
class LicenseApplicationTest {
    @TempDir
    Path dir;

    /**
     * The first row leaves all three values null, so no file is written; "soon" is not a
     * yyyy-MM-dd date.
     */
    @ParameterizedTest
    @CsvSource({
            ",,,License file not found",
            "other,THIS,2999-01-01,'AppName, AppVersion is not match.'",
            "app,00-00-00-00-00-00,2999-01-01,Mac address is not match.",
            "app,THIS,2000-01-01,License date expire.",
            "app,THIS,soon,License is invalid"})
    void refusesAndCloses(String appName, String mac, String date, String line, CapturedOutput output) throws Exception {
        if (appName != null) {
            // THIS becomes the first address of this machine, so only the field under test
            // differs; this needs at least one interface with a hardware address.
            if (mac.equals("THIS")) mac = ComputerInfoUtil.getMacAddressList().get(0);
            String json = String.format("{\"macAddress\":\"%s\",\"appName\":\"%s\",\"appVersion\":\"1.0\","
                    + "\"licenseType\":\"trial\",\"licenseDate\":\"%s\"}", mac, appName, date);
            Files.createDirectories(dir.resolve("license"));
            // The file holds the JSON passed through AESEncode, at license/license.lic beneath the
            // temporary directory.
            Files.writeString(dir.resolve("license/license.lic"), CodecUtil.AESEncode(json));
        }
        String userDir = System.getProperty("user.dir");
        // user.dir is swapped only around the run and restored in finally, so later tests see the
        // real working directory.
        System.setProperty("user.dir", dir.toString());
        try {
            assertThat(SpringApplication.run(LicenseApplication.class).isActive()).isFalse();
        } finally {
            System.setProperty("user.dir", userDir);
        }
        // Output is checked after restoring user.dir, so a failed match cannot leave the property
        // changed.
        assertThat(output).contains(line);
    }
}
