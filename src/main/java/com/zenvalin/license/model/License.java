package com.zenvalin.license.model;

import lombok.Data;
import lombok.ToString;

/**
 * 授权信息
 */
@Data
@ToString
public class License {
    //绑定的MAC地址
    private String macAddress;

    //应用名称
    private String appName;

    //应用版本号
    private String appVersion;

    //许可证类型
    private String licenseType;

    //授权有效期（yyyy-MM-dd）
    private String licenseDate;
}
