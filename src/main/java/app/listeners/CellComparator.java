package app.listeners;

import com.google.common.collect.Table;

import java.util.Comparator;

public final class CellComparator implements Comparator {
    public final Comparator columnComparator;
    public final Comparator rowComparator;

    public CellComparator(Comparator rowComparator, Comparator columnComparator) {
        this.rowComparator = rowComparator;
        this.columnComparator = columnComparator;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        Table.Cell cell = (Table.Cell) obj;
        Table.Cell cell2 = (Table.Cell) obj2;
        Comparator comparator = this.rowComparator;
        // Rows compare first and column keys only break ties. A null comparator treats its keys as
        // equal, so with both null every pair compares equal.
        int compare = comparator == null ? 0 : comparator.compare(cell.getRowKey(), cell2.getRowKey());
        if (compare != 0) {
            return compare;
        }
        Comparator comparator2 = this.columnComparator;
        return comparator2 == null ? 0 : comparator2.compare(cell.getColumnKey(), cell2.getColumnKey());
    }
}
