package com.zenvalin.license;

import lombok.Data;
import lombok.ToString;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * 应用基础信息
 */
@Component
@Data
@ToString
public class AppLicenseContext {
    //绑定的MAC地址
    @Value("${license.mac-address}")
    private String macAddress;

    //应用名称
    @Value("${license.app-name}")
    private String appName;

    //应用版本号
    @Value("${license.app-version}")
    private String appVersion;

    //授权文件
    @Value("${license.file}")
    private String licenseFile;
}
