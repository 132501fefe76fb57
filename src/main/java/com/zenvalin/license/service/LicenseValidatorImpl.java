/*
 * Checks a license file against the configured application settings and the local machine, in a
 * fixed order. It reads the file under the working directory's license folder, decrypts it with
 * CodecUtil and maps the JSON to a License with Gson. It then compares app name and version, then
 * MAC address, then expiry date. The first mismatch logs an error and returns false. A missing
 * file, a failure to list MAC addresses or an unparsable date throws LicenseException instead.
 */
package com.zenvalin.license.service;

import com.zenvalin.license.AppLicenseContext;
import com.zenvalin.license.LicenseValidator;
import com.zenvalin.license.exception.LicenseException;
import com.zenvalin.license.model.License;
import com.zenvalin.license.utils.CodecUtil;
import com.zenvalin.license.utils.ComputerInfoUtil;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.io.FileUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class LicenseValidatorImpl implements LicenseValidator {
    private final static Logger logger = LoggerFactory.getLogger(LicenseValidatorImpl.class);

    @Autowired
    private AppLicenseContext context;

    // Mac地址，  /  ;   应用名称   ，应用版本号，    许可证类型     ，授权有效期

    public boolean validate(){
        //1、读取License文件路径 拼接完整路径
        String filepath = System.getProperty("user.dir");
        logger.debug("{}",filepath);
        // The path is relative to the JVM working directory, e.g. working dir /opt/app and file
        // name app.lic give /opt/app/license/app.lic.
        String file = filepath + "/license/" + context.getLicenseFile();
        String content;
        try{
            //2、读取文件
            content = FileUtils.readFileToString(new File(file),"UTF-8");
        } catch (IOException e){
            throw new LicenseException("License file not found");
        }
        logger.debug("{}",content);

        //3、解码：反序列化License文件的内容，写到对象
        String decodeContent = CodecUtil.AESDecode(content);//对第2步读到的License内容解码
        logger.debug("{}",decodeContent);
        //把JSON串反序列化成License对象
        License license = (new Gson()).fromJson(decodeContent, License.class);
        logger.debug("{}",license);
        //4、对比：应用名称、应用版本是否匹配
        if(!license.getAppName().equals(context.getAppName()) || !license.getAppVersion().equals(context.getAppVersion())){
            logger.error("AppName, AppVersion is not match.");
            return false;
        }

        //5、对比：Mac地址是否一致
        boolean findMacAddress = false;
        try{
            //遍历所有mac地址，找到匹配的就行。为什么要做遍历，因为有些电脑有多个网卡
            for(String address: ComputerInfoUtil.getMacAddressList()){
                if(address.equals(license.getMacAddress()) ){
                    //找到与license对应的mac地址，证明是在该电脑上运行
                    findMacAddress = true;
                    break;
                }
            }
        } catch (IOException e){
            throw new LicenseException("Mac address get error");
        }
        if(!findMacAddress) {
            logger.error("Mac address is not match.");
            return false;
        }
        //6、对比：License内到期日期 比较
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date;
        try{
            logger.info("License data is {}",license.getLicenseDate());
            logger.info("License type is {}",license.getLicenseType());

            date = sdf.parse(license.getLicenseDate());
            // The pattern has no time part, so the parsed value is midnight at the start of that
            // day in the default time zone, and a license stops passing from the start of its
            // listed day rather than at its end.
            if(date.getTime() < System.currentTimeMillis()){
                logger.error("License date expire.");
                return false;
            }
        } catch (ParseException e){
            throw new LicenseException("License is invalid");
        }
        return true;
    }
}
