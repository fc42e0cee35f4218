/*
 * Tests for melvaDex.generic that check its value comparisons, number helpers, list building, file
 * creation, writing and reading, regular-expression helpers, directory listing and the Swing file
 * chooser. Each test builds its own generic instance. The file methods act on the path last given
 * to files(), so every file test calls files() first. The chooser test drives a real modal dialog,
 * answering it from a watcher thread.
 */
package melvaDex;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Window;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class genericTest {
	/**
	 * JUnit injects a fresh empty directory for each test, so the file tests do not see each
	 * other's files.
	 */
	@TempDir
	Path dir;

	@Test
	void validateWordComparesTextForms() {
		generic<Object, Object> g = new generic<>();
		// The integer 3 and the string "3" are expected to match because their text forms are
		// equal.
		assertTrue(g.validateWord(new generic<Object, Object>(3, "3", null)));
		assertFalse(g.validateWord(new generic<Object, Object>("abc", "abd", null)));
	}

	@Test
	void validateNumberComparesAsDoubles() {
		generic<Number, Object> g = new generic<>();
		// Here 3 and 3.0 are expected to be equal as doubles, while 3.5 is not.
		assertTrue(g.validateNumber(new generic<Number, Object>(3, 3.0, null)));
		assertFalse(g.validateNumber(new generic<Number, Object>(3, 3.5, null)));
	}

	@Test
	void numberMaxTruncatesByIntValue() {
		generic<Double, Object> g = new generic<>();
		// Each value is cut to its intValue before comparing, so 2.9, 7.8 and 2.1 become 2, 7 and
		// 2 and give 7, while 2.1 and 2.9 both become 2.
		assertEquals(7, g.numberMax(new generic<Double, Object>(new Double[] {2.9, 7.8, 2.1})));
		assertEquals(2, g.numberMax(new generic<Double, Object>(new Double[] {2.1, 2.9})));
	}

	@Test
	void getValuesWordSplitsTheTextWhateverTheArraySlotHolds() {
		assertArrayEquals(new double[] {1.5, 2.0, -3.0}, new generic<String, Object>().getValuesWord("1.5;2;-3", ";"));
		// The array "9", "8" has no effect on the result, which comes only from splitting "4 5 6".
		assertArrayEquals(new double[] {4, 5, 6}, new generic<String, Object>(new String[] {"9", "8"}).getValuesWord("4 5 6", " "));
	}

	@Test
	void addElementsMakesTheListOnceAndAppends() {
		generic<Object, Object> g = new generic<>();
		g.addElements("a");
		g.addElements("b");
		assertEquals(List.of("a", "b"), g.getAttribute6());
	}

	@Test
	void createMakesFolderOrFileOnlyOnce() {
		generic<Object, Object> g = new generic<>();
		g.files(dir.resolve("sub").toString());
		assertTrue(g.create(0));
		assertTrue(g.getFile().isDirectory());
		// A second create on a path that already exists returns false.
		assertFalse(g.create(0));
		g.files(dir.resolve("a.txt").toString());
		assertTrue(g.create(1));
		assertEquals(0, g.getFile().length());
		assertFalse(g.create(1));
		g.files(dir.resolve("other").toString());
		// Mode 2 is expected to create nothing and to return false.
		assertFalse(g.create(2));
		assertFalse(g.getFile().exists());
	}

	@Test
	void writerFileReplacesOrAppendsAndReaderFileReadsCurrentContent() throws IOException {
		generic<Object, Object> g = new generic<>();
		g.files(dir.resolve("w.txt").toString());
		// Passing true replaces the content and false appends, and each write adds a newline, so
		// "a" then "b" read back as "a\nb\n".
		g.writerFile("a", true);
		g.writerFile("b", false);
		assertEquals("a\nb\n", g.readerFile());
		g.writerFile("c", true);
		assertEquals("c\n", g.readerFile());
	}

	@Test
	void validateByERNeedsTheWholeText() {
		assertTrue(generic.validateByER("abc123", "[a-z]+[0-9]+"));
		// The trailing "!" makes this fail, so a match on only part of the text is not enough.
		assertFalse(generic.validateByER("abc123!", "[a-z]+[0-9]+"));
	}

	@Test
	void searchReplaceReplacesEveryMatch() {
		// Each digit run is replaced on its own, so "1", "22" and "333" each become "x".
		assertEquals("x-x-x", generic.SearchReplace("1-22-333", "x", "[0-9]+"));
	}

	@Test
	void findWordsReturnsMatchesInOrderInAFreshList() {
		generic<Object, Object> g = new generic<>();
		g.files(dir.toString());
		assertEquals(List.of("12", "3"), g.findWords("a12b3", "[0-9]+"));
		// The second call returns only "7", with none of the earlier matches.
		assertEquals(List.of("7"), g.findWords("x7", "[0-9]+"));
	}

	@Test
	void listFilesAndListFilesoDirectorySplitFoldersAndFiles() throws IOException {
		Files.createDirectory(dir.resolve("sub"));
		Files.createFile(dir.resolve("a.txt"));
		generic<Object, Object> g = new generic<>();
		g.files(dir.toString());
		// The names are sorted first because File.list gives them in no fixed order.
		assertEquals(List.of("a.txt", "sub"), List.of(g.listFiles()).stream().sorted().toList());
		assertEquals(List.of("sub"), g.listFilesoDirectory(0));
		generic<Object, Object> h = new generic<>();
		h.files(dir.toString());
		assertEquals(List.of("a.txt"), h.listFilesoDirectory(1));
		h.files(dir.resolve("a.txt").toString());
		// For a plain file the listing is null, and listFilesoDirectory must still not throw.
		assertNull(h.listFiles());
		assertDoesNotThrow(() -> h.listFilesoDirectory(1));
	}

	@Test
	void getFileChooserSetsTheChosenFileOnlyOnApprove() throws Exception {
		File chosen = Files.createFile(dir.resolve("c.txt")).toFile();
		File before = dir.resolve("before.txt").toFile();
		generic<Object, Object> g = new generic<>();
		g.files(before.getPath());
		JFrame frame = new JFrame();
		try {
			// Cancelling must return false and leave the earlier file unchanged.
			assertFalse(answer(g, frame, null));
			assertEquals(before, g.getFile());
			assertTrue(answer(g, frame, chosen));
			assertEquals(chosen.getAbsoluteFile(), g.getFile());
		} finally {
			frame.dispose();
		}
	}

	/**
	 * Opens the chooser on the event thread, as a Swing program does, so the answer is handled only once
	 * the dialog waits for it; approves file, or cancels when file is null.
	 */
	private static boolean answer(generic<Object, Object> g, JFrame frame, File file) throws Exception {
		// The watcher checks for a showing dialog whose first content component is a JFileChooser
		// up to 200 times, 50 ms apart, which is about ten seconds.
		Thread t = new Thread(() -> {
			for (int i = 0; i < 200; i++) {
				for (Window w : Window.getWindows()) {
					if (w.isShowing() && w instanceof JDialog d && d.getContentPane().getComponentCount() > 0
							&& d.getContentPane().getComponent(0) instanceof JFileChooser c) {
						SwingUtilities.invokeLater(() -> {
							if (file == null) {
								c.cancelSelection();
							} else {
								c.setSelectedFile(file);
								c.approveSelection();
							}
						});
						return;
					}
				}
				try {
					Thread.sleep(50);
				} catch (InterruptedException e) {
					return;
				}
			}
		});
		// As a daemon, a watcher that never finds a dialog cannot keep the JVM running.
		t.setDaemon(true);
		t.start();
		boolean[] result = new boolean[1];
		// invokeAndWait blocks the test thread until the modal chooser closes and getFileChooser
		// returns.
		SwingUtilities.invokeAndWait(() -> result[0] = g.getFileChooser(frame, "txt"));
		return result[0];
	}
}
