/*
 * Converts text to Base64 AES ciphertext and back, so AESEncode output is the expected input of
 * AESDecode. Both methods derive the same 16-byte key from the shared Base64 secret. Each returns
 * null for null or empty input, and also after printing any checked exception it catches.
 */
package com.zenvalin.license.utils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Base64;

/**
 * 加密、解密工具类
 */
public class CodecUtil {
    //密钥（Base64）
    private static String secret = "BASE64_AES_KEY_PLACEHOLDER";
    /**
     *
     *def : AES 加密操作
     * @param content 待加密内容
     * @return 返回Base64转码后的加密数据
     */
    public static String AESEncode(String content){
        if(content == null || content.isEmpty()) return null;

        String result;
        // The secret is Base64-decoded, read as a String, trimmed, re-encoded as UTF-8, then cut
        // or zero-padded to 16 bytes for AES-128. For example, a 10-byte result gets six zero
        // bytes appended.
        try {
            //设置加密编码格式
            String encoding = "utf-8";
            //创建密码操作对象
            SecretKeySpec key = new SecretKeySpec(
                    Arrays.copyOf(new String(Base64.decodeBase64(secret)).trim().getBytes(encoding),16),
                    "AES");
            //获取加密实例
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            //执行加密操作
            byte[] byteContent = content.getBytes(encoding);
            // ECB mode takes no IV, so init needs only the key, and identical plaintext yields
            // identical ciphertext.
            cipher.init(Cipher.ENCRYPT_MODE, key);//初始化为加密模式
            byte[] byte_AES = cipher.doFinal(byteContent);//加密
            // PKCS5 padding rounds up to a multiple of 16 bytes, e.g. 20 plaintext bytes become 32
            // bytes and 44 Base64 characters, stored as text.
            result = new String(Base64.encodeBase64(byte_AES));//转Base64
            return result;
        } catch (NoSuchAlgorithmException e) {
            System.out.println("No such AESEncode algorithm error: "+ e);
        } catch (NoSuchPaddingException e) {
            System.out.println("No such padding error: " + e);
        } catch (InvalidKeyException e) {
            System.out.println("Invalid key error: " + e);
        } catch (IllegalBlockSizeException e) {
            System.out.println("Illegal block size error: " + e);
        } catch (BadPaddingException e) {
            System.out.println("bad padding error: " + e);
        } catch (UnsupportedEncodingException e) {
            System.out.println("unsupported encoding error: " + e);
        } catch (IOException e){
            System.out.println("IO exception error: " + e);
        }
        // Reached only after a caught exception, so callers must treat null as failure.
        return null;
    }

    /**
     * def: 解码操作
     * @param content 待解密内容
     * @return : 返回解码后的数据，原始数据
     */
    public static String AESDecode(String content){
        if(content == null || content.isEmpty()) return null;
        String decodeString = null;
        try {
            //设置加密编码格式
            String encoding = "utf-8";
            //创建密码操作对象
            SecretKeySpec key = new SecretKeySpec(
                    Arrays.copyOf(new String(Base64.decodeBase64(secret)).trim().getBytes(encoding), 16),
                    "AES");
            //获取解密实例
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");

            //把Base64 转成binary 后再解密
            byte[] byteContent = Base64.decodeBase64(content);

            //执行解密操作
            cipher.init(Cipher.DECRYPT_MODE, key);
            // doFinal removes the padding. A wrong key or altered input typically surfaces here as
            // BadPaddingException, or as IllegalBlockSizeException when the length is not a
            // multiple of 16.
            byte[] byte_AES = cipher.doFinal(byteContent);
            // Read back as UTF-8, matching the encoding AESEncode applied to the plaintext.
            decodeString = new String(byte_AES, encoding);

            return decodeString;

        } catch (NoSuchAlgorithmException e) {
            System.out.println("No such AESDecode algorithm error: "+ e);
        } catch (NoSuchPaddingException e) {
            System.out.println("No such padding error: " + e);
        } catch (InvalidKeyException e) {
            System.out.println("Invalid key error: " + e);
        } catch (IOException e){
            System.out.println("IO exception error: " + e);
        } catch (IllegalBlockSizeException e) {
            System.out.println("Illegal block size error: " + e);
        } catch (BadPaddingException e){
            System.out.println("Bad padding error: " + e);
        }
        // Returned after any caught failure, the same contract as AESEncode.
        return null;
    }
}
