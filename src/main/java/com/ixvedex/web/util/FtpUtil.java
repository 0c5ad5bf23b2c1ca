/*
 * Downloads or uploads one file over FTP with Apache Commons Net, opening a new connection for
 * each call. Both transfer methods get a client from getFTPClient, which connects, logs in, and
 * switches to binary and passive mode. They then change to ftpPath and re-encode the file name
 * from its GBK bytes read as ISO-8859-1, so the server receives GBK bytes. After the transfer, a
 * finally block logs out and disconnects whatever the outcome.
 */
package com.ixvedex.web.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.SocketException;

import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPReply;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FtpUtil {

    private static final Logger logger = LoggerFactory.getLogger(FtpUtil.class);

    /**
     * @param ftpHost     FTP主机服务器
     * @param ftpPassword FTP 登录密码
     * @param ftpUserName FTP登录用户名
     * @param ftpPort     FTP端口
     */
    public static FTPClient getFTPClient(String ftpHost, String ftpUserName, String ftpPassword, int ftpPort) {
        // The client is returned in every case. After a negative reply it is already disconnected,
        // and after an I/O error it may not be connected, so failures show up only in later calls.
        FTPClient ftpClient = new FTPClient();
        try {
            ftpClient.connect(ftpHost, ftpPort);// 连接FTP服务器
            ftpClient.login(ftpUserName, ftpPassword);// 登陆FTP服务器
            ftpClient.setControlEncoding("UTF-8");// 中文支持
            ftpClient.setFileType(FTPClient.BINARY_FILE_TYPE);
            ftpClient.enterLocalPassiveMode();
            // This is the reply code of the most recent command sent, which is the file type
            // change.
            if (!FTPReply.isPositiveCompletion(ftpClient.getReplyCode())) {
                logger.info("未连接到FTP，用户名或密码错误。");
                ftpClient.disconnect();
            } else {
                logger.info("FTP连接成功。");
            }
        } catch (SocketException e) {
            e.printStackTrace();
            logger.info("FTP的IP地址可能错误，请正确配置。");
        } catch (IOException e) {
            e.printStackTrace();
            logger.info("FTP的端口错误,请正确配置。");
        }
        return ftpClient;
    }

    /**
     * @param ftpPath        FTP服务器中文件所在路径 格式： ftptest/aa
     * @param localPath      本地保存目录
     * @param fileName       FTP服务器上的文件名
     * @param targetFileName 本地保存的文件名
     * @return 下载成功返回本地文件，否则返回null
     * @throws Exception
     */
    public static File downloadFtpFile(String ftpHost, String ftpUserName, String ftpPassword, int ftpPort, String ftpPath, String localPath, String fileName, String targetFileName) throws Exception {
        FTPClient ftpClient = null;
        File localFile = null;
        OutputStream os = null;
        try {
            ftpClient = getFTPClient(ftpHost, ftpUserName, ftpPassword, ftpPort);
            ftpClient.changeWorkingDirectory(ftpPath);// 转移到FTP服务器目录

            // GBK bytes read as ISO-8859-1 pass through byte for byte, so the server sees the name
            // in GBK.
            String remoteFileName = new String(fileName.getBytes("GBK"), "ISO-8859-1");
            // With a '/' separator, a localPath of "/tmp/out" and a targetFileName of "a.xls" give
            // "/tmp/out/a.xls".
            localFile = new File(localPath + File.separatorChar + targetFileName);
            os = new FileOutputStream(localFile);
            boolean success = ftpClient.retrieveFile(remoteFileName, os);
            os.flush();
            os.close();
            // Setting os to null stops the finally block from closing the stream a second time.
            os = null;
            // A failed retrieve deletes any partly written file and returns null.
            if (!success) {
                if (localFile.exists()) {
                    localFile.delete();
                }
                localFile = null;
            }
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (Exception e) {
                }
            }
            if (null != ftpClient) {
                try {
                    ftpClient.logout();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (ftpClient.isConnected()) {
                    try {
                        ftpClient.disconnect();
                    } catch (Exception e) {
                    }
                }
            }
        }
        return localFile;
    }

    /**
     * Stores input under filename in ftpPath and throws when the directory change or the store
     * fails. The stream is not closed here.
     */
    public static void uploadFile(String ftpHost, String ftpUserName, String ftpPassword, int ftpPort, String ftpPath, String filename, InputStream input) throws Exception {
        FTPClient ftpClient = null;
        try {
            ftpClient = getFTPClient(ftpHost, ftpUserName, ftpPassword, ftpPort);
            ftpClient.changeWorkingDirectory(ftpPath);// 转移到FTP服务器目录
            int reply = ftpClient.getReplyCode();
            // The reply checked here is the one from changeWorkingDirectory, so a missing
            // directory raises this exception.
            if (!FTPReply.isPositiveCompletion(reply)) {
                throw new Exception("连接FTP服务器失败,ReplyCode = " + reply);
            }
            filename = new String(filename.getBytes("GBK"), "ISO-8859-1");
            if (!ftpClient.storeFile(filename, input)) {
                throw new Exception("FTP服务器储存文件失败");
            }
        } finally {
            try {
                ftpClient.logout();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (ftpClient.isConnected()) {
                try {
                    ftpClient.disconnect();
                } catch (IOException ioe) {
                }
            }
        }
    }

    /**
     * Runs one download with fixed settings into a local directory.
     */
    public static void main(String[] args) {
        String ftpHost = "192.168.0.117";
        String ftpUserName = "administrator";
        String ftpPassword = "PASSWORD_PLACEHOLDER";
        int ftpPort = 8082;
        String ftpPath = "/static/files";
        String fileName = "ccc.xls";
        try {
            downloadFtpFile(ftpHost, ftpUserName, ftpPassword, ftpPort, ftpPath, "D:\\", "D2.zip", "D2.zip");
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println(e);
        }
    }

}
