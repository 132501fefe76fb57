package com.zenvalin.license;

/**
 *licence验证
 *def: 验证应用licence授权信息
 */
public interface LicenseValidator {
    /*
    def: 验证授权
    return : true 为通过，false为不通过，运行时异常为验证异常
     */
    boolean validate();
}
