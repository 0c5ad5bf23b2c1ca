/*
 * Checks that FtpUtil sends and receives the same bytes, and that the two document bundle beans
 * zip a revision's dataset files into /plm, all against an in-process FTP server. The server is
 * configured and started in the static DynamicPropertySource hook, before the Spring context is
 * built, and its real port is published as ftp.port so the autowired Config points the beans at
 * it. The server is stopped once after all tests. Each bean test fills the Store through the
 * document helper, builds a bean and reads the bundle back with download and assertUploaded.
 */
package com.ixvedex.web;

import com.ixvedex.web.bean.PartDocBean;
import com.ixvedex.web.bean.QJDocBean;
import com.ixvedex.web.config.Config;
import com.ixvedex.web.util.FtpUtil;
import com.teamcenter.clientx.Session;
import com.teamcenter.services.strong.core.DataManagementService;
import com.teamcenter.soa.client.Store;
import com.teamcenter.soa.client.model.ModelObject;
import com.teamcenter.soa.client.model.strong.Dataset;
import com.teamcenter.soa.client.model.strong.ImanFile;
import com.teamcenter.soa.client.model.strong.ItemRevision;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.mockftpserver.fake.FakeFtpServer;
import org.mockftpserver.fake.UserAccount;
import org.mockftpserver.fake.filesystem.DirectoryEntry;
import org.mockftpserver.fake.filesystem.UnixFakeFileSystem;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.GregorianCalendar;
import java.util.zip.ZipFile;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

/** FTP download and upload, and the document bundles, against an FTP server on loopback. */
@SpringBootTest
class FtpJobsTest {
    /**
     * Static because the DynamicPropertySource hook runs before any test instance exists and must
     * configure and start it; stop shuts down the same instance.
     */
    static final FakeFtpServer FTP = new FakeFtpServer();
    /**
     * One data management service on the shared session connection, handed to every bean
     * constructor below.
     */
    static final DataManagementService DM = DataManagementService.getService(Session.getConnection());

    @DynamicPropertySource
    static void ftp(DynamicPropertyRegistry registry) {
        // Port 0 lets the server choose a free port; the registry gets a supplier, so
        // getServerControlPort is read after start and reports the real port.
        FTP.setServerControlPort(0);
        // The account's home is the root, so the absolute folders used below resolve as written.
        FTP.addUserAccount(new UserAccount("plm", "plm", "/"));
        UnixFakeFileSystem files = new UnixFakeFileSystem();
        // /plm is the only directory, so an upload to any other folder, such as /missing below,
        // has nowhere to go.
        files.add(new DirectoryEntry("/plm"));
        FTP.setFileSystem(files);
        FTP.start();
        registry.add("ftp.port", FTP::getServerControlPort);
    }

    @AfterAll
    static void stop() {
        FTP.stop();
    }

    @Autowired
    Config config;
    @TempDir
    File temp;

    @BeforeEach
    void plmServer() {
        // Cleared before each test so objects registered by an earlier test cannot be found by the
        // beans.
        Store.clear();
    }

    /**
     * Saves folder/name into the temp directory as got-<name> and returns that file; the test
     * below shows a missing remote file gives null and leaves no local file.
     */
    File download(String folder, String name) throws Exception {
        return FtpUtil.downloadFtpFile("127.0.0.1", "plm", "plm", FTP.getServerControlPort(), folder, temp.getPath(), name, "got-" + name);
    }

    @Test
    void uploadsAndDownloadsTheSameBytes() throws Exception {
        // A non-ASCII file name and UTF-8 content, so the round trip covers name handling as well
        // as the bytes.
        FtpUtil.uploadFile("127.0.0.1", "plm", "plm", FTP.getServerControlPort(), "/plm", "图纸清单.txt", new ByteArrayInputStream("内容".getBytes("UTF-8")));
        assertThat(download("/plm", "图纸清单.txt")).hasBinaryContent("内容".getBytes("UTF-8"));

        assertThat(download("/plm", "none.txt")).isNull();
        assertThat(new File(temp, "got-none.txt")).doesNotExist();
        // An upload into a directory the server lacks makes uploadFile throw, and the message
        // starts with the connection-failure text.
        assertThatThrownBy(() -> FtpUtil.uploadFile("127.0.0.1", "plm", "plm", FTP.getServerControlPort(), "/missing", "a.txt", new ByteArrayInputStream(new byte[1])))
                .hasMessageStartingWith("连接FTP服务器失败");
    }

    /** A document revision whose dataset holds the named files. */
    static ItemRevision document(String uid, String type, String name, String... files) {
        // Each file's id is the revision uid plus its name and its content is the name's bytes, so
        // the zip entries checked later carry these names.
        ModelObject[] refs = new ModelObject[files.length];
        for (int i = 0; i < files.length; i++) {
            refs[i] = Store.add(new ImanFile(uid + files[i], files[i], files[i].getBytes()));
        }
        // The dataset references every file, and the revision reaches it through
        // IMAN_specification.
        Dataset dataset = Store.add(new Dataset(uid + "-ds"), "object_type", "Text", "ref_list", refs);
        return Store.add(new ItemRevision(uid), "object_type", type, "object_name", name, "IMAN_specification", new ModelObject[]{dataset});
    }

    /**
     * The bean's path must lie in /plm; the part after /plm/ is downloaded and opened as a zip
     * whose entry names must equal the given files in any order.
     */
    void assertUploaded(String filePath, String... entries) throws Exception {
        assertThat(filePath).startsWith("/plm/");
        try (ZipFile zip = new ZipFile(download("/plm", filePath.substring("/plm/".length())))) {
            assertThat(zip.stream().map(e -> e.getName())).containsExactlyInAnyOrder(entries);
        }
    }

    @Test
    void partDocumentBundles() throws Exception {
        ItemRevision software = document("sw", "UNV8_SWDocRevision", "软件说明", "a.txt", "b.txt");
        // unv8_rev_desc is set here as well, yet getVerMemo stays null for this software document,
        // while the hardware document below returns its value.
        Store.add(software, "unv8_revision", "A1", "unv8_class", "C1", "unv8_subclass", "C2", "unv8_draw_code", "DWG-1",
                "date_released", new GregorianCalendar(2026, 2, 4, 9, 30), "unv8_SCJGSX", "数控", "unv8_SYJFJQD", "清单", "unv8_rev_desc", "不读");
        // UNV8_DocRel is a single object here and an array on p200; getFileItems joins the item
        // ids of both parts with a semicolon.
        ItemRevision machined = Store.add(new ItemRevision("p100"), "item_id", "P-100", "unv8_wcc", "120x80", "UNV8_DocRel", software);
        Store.add(new ItemRevision("p200"), "item_id", "P-200", "UNV8_DocRel", new ModelObject[]{software});
        PartDocBean part = new PartDocBean(machined, software, DM, config);
        assertThat(part.getItem()).isEqualTo("P-100");
        assertThat(part.getBtVersion() + part.getC1() + part.getC2() + part.getDocNo()).isEqualTo("A1C1C2DWG-1");
        // GregorianCalendar counts months from zero, so month field 2 is formatted as 03.
        assertThat(part.getFileTime()).isEqualTo("2026-03-04");
        assertThat(part.getFileItems()).isEqualTo("P-100;P-200");
        assertThat(part.getOutsideSize()).isEqualTo("120x80");
        assertThat(part.getMachiningType() + part.getDeliverList()).isEqualTo("数控清单");
        assertThat(part.getVerMemo()).isNull();
        // The bundle is named after the document's object_name with .zip, in /plm.
        assertThat(part.getFilePath()).isEqualTo("/plm/软件说明.zip");
        assertUploaded(part.getFilePath(), "a.txt", "b.txt");

        // a hardware document of a part that is not machined
        ItemRevision hardware = Store.add(document("hw", "UNV8_HardwareDocRevision", "硬件说明", "c.txt"), "unv8_rev_desc", "改版");
        // p300 has no unv8_wcc and no part links to the hardware document, which has no release
        // date or machining properties either.
        PartDocBean plain = new PartDocBean(Store.add(new ItemRevision("p300"), "item_id", "P-300"), hardware, DM, config);
        assertThat(plain.getVerMemo()).isEqualTo("改版");
        // The concatenation is empty only if both getters return empty strings; two nulls would
        // give the text nullnull.
        assertThat(plain.getFileTime() + plain.getFileItems()).isEmpty();
        assertThat(plain.getOutsideSize()).isNull();
        assertThat(plain.getMachiningType()).isNull();
    }

    @Test
    void vendorDocumentBundles() throws Exception {
        ItemRevision model = Store.add(new ItemRevision("mx"), "unv8_mafr_model", "MX-1");
        // The vendor is found from the model's side: a UNV8_VendorRevision listing the model in
        // UNV8_Models supplies unv8_supplier_name_simp.
        Store.add(new ItemRevision("vendor"), "object_type", "UNV8_VendorRevision", "unv8_supplier_name_simp", "正泰", "UNV8_Models", new ModelObject[]{model});
        ItemRevision part = Store.add(new ItemRevision("p400"), "item_id", "P-400");
        QJDocBean bean = new QJDocBean(part, model, document("vd", "UNV8_VendorDocRevision", "厂家资料", "d.pdf"), DM, config);
        // Item, vendor and model come from the part's item_id, the listing vendor and the model's
        // unv8_mafr_model.
        assertThat(bean.getItem() + "|" + bean.getVendor() + "|" + bean.getModel()).isEqualTo("P-400|正泰|MX-1");
        assertUploaded(bean.getFilePath(), "d.pdf");

        // a model no vendor lists leaves the vendor empty
        ItemRevision lone = Store.add(new ItemRevision("lone"), "unv8_mafr_model", "MX-2");
        // No vendor lists MX-2, so getVendor is null rather than empty.
        assertThat(new QJDocBean(part, lone, document("vd2", "UNV8_VendorDocRevision", "资料2", "e.pdf"), DM, config).getVendor()).isNull();
    }
}
