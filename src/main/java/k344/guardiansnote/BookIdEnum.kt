/*
 * Maps a zero-based item index to one of twenty book list view ids. The entry names and view ids
 * count from one, so Book1 has itemId 0 and R.id.bookList1.
 */
package k344.guardiansnote

enum class BookIdEnum
(val itemId:Int,val bookId:Int){
    Book1(0, R.id.bookList1),
    Book2(1, R.id.bookList2),
    Book3(2, R.id.bookList3),
    Book4(3, R.id.bookList4),
    Book5(4, R.id.bookList5),
    Book6(5, R.id.bookList6),
    Book7(6, R.id.bookList7),
    Book8(7, R.id.bookList8),
    Book9(8, R.id.bookList9),
    Book10(9, R.id.bookList10),
    Book11(10, R.id.bookList11),
    Book12(11, R.id.bookList12),
    Book13(12, R.id.bookList13),
    Book14(13, R.id.bookList14),
    Book15(14, R.id.bookList15),
    Book16(15, R.id.bookList16),
    Book17(16, R.id.bookList17),
    Book18(17, R.id.bookList18),
    Book19(18, R.id.bookList19),
    Book20(19, R.id.bookList20)
}
