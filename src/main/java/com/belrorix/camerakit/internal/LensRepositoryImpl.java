/*
 * In-memory store of lens records for one group id, kept as a list in lensesProcessor. add(byte[])
 * parses an envelope into records tagged with the group id, schedules them to be put at the front
 * of the stored list, and returns them as lenses. remove schedules records to be dropped by id,
 * and query exposes the list, either whole or filtered by id. Every change to the list runs on
 * serialScheduler as a read, rebuild and publish step. Each scheduled task is registered with
 * workDisposables, which close disposes.
 */
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.lenses.LensRepositoryInjector;
import com.belrorix.camerakit.lenses.LensesComponent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class LensRepositoryImpl implements LensRepositoryInjector, LensDataSource {

    private final String groupId;
    private final Disposer workDisposables;
    private final TaskScheduler serialScheduler;
    /**
     * Holds the current list of LensRecord. add and remove read a completion or error notification
     * in its value slot as an empty list.
     */
    private final ValueProcessor lensesProcessor;

    public LensRepositoryImpl(String groupId, QualifiedSchedulers qualifiedSchedulers) {
        Checks.checkNotNullParameter(groupId, "groupId");
        Checks.checkNotNullParameter(qualifiedSchedulers, "qualifiedSchedulers");
        this.groupId = groupId;
        workDisposables = new Disposer();
        serialScheduler = ((DefaultQualifiedSchedulers) qualifiedSchedulers)
                .serialScheduler;
        lensesProcessor = ValueProcessor.create();
    }

    @Override
    public List<LensesComponent.Lens> add(byte[] envelope) {
        Checks.checkNotNullParameter(envelope, "envelope");
        String groupId = getGroupId();
        Checks.checkNotNullParameter(groupId, "groupId");
        Collection records;
        try {
            // the parser does not declare the exception caught below
            if (false) {
                throw (MessageParseException) null;
            }
            // Records for which the mapper returns null are dropped. A null lens list or a parse
            // failure gives an empty result, and then nothing is scheduled.
            Iterable lenses = LensEnvelope.parse(envelope).getLenses();
            if (lenses != null) {
                ArrayList r = new ArrayList<>();
                for (Object obj : lenses) {
                    Lens lens = (Lens) obj;
                    Checks.checkNotNull(lens);
                    LensRecord lensRecord = LensMappers.toLensRecord(lens, groupId);
                    if (lensRecord != null) {
                        r.add(lensRecord);
                    }
                }
                records = r;
            } else {
                Collection list = EmptyListHolder.INSTANCE;
                records = list;
            }
        } catch (MessageParseException e) {
            Collection list2 = EmptyListHolder.INSTANCE;
            records = list2;
        }
        if (!records.isEmpty()) {
            // Scheduled rather than applied, so the stored list may not contain these records yet
            // when this method returns.
            add((LensRecord[]) records.toArray(new LensRecord[0]));
        }
        // The returned lenses are mapped from the parsed records, not read back from the store.
        ArrayList lenses2 = new ArrayList(records.size());
        Iterator it2 = records.iterator();
        while (it2.hasNext()) {
            LensRecord it3 = (LensRecord) it2.next();
            lenses2.add(LensMappers.toLens(it3));
        }
        return lenses2;
    }

    public void close() {
        workDisposables.dispose();
    }

    @Override
    public String getGroupId() {
        return groupId;
    }

    @Override
    public DataStream query(QueryCriteria queryCriteria) {
        Checks.checkNotNullParameter(queryCriteria, "queryCriteria");
        if (queryCriteria instanceof AllLensesCriteria) {
            ValueProcessor lensesProcessor = this.lensesProcessor;
            lensesProcessor.getClass();
            return new ProcessorDataStream(lensesProcessor);
        }
        if (queryCriteria instanceof ByIdQueryCriteria) {
            return lensesProcessor.transform(new CriteriaFilter(queryCriteria));
        }
        throw new NoWhenBranchException();
    }

    @Override
    public void remove(String... lensIds) {
        Checks.checkNotNullParameter(lensIds, "lensIds");
        TaskScheduler serialScheduler = this.serialScheduler;
        Runnable process = () -> {
            Object obj = lensesProcessor.value.get();
            Iterable collection = (List) (obj == NotificationState.COMPLETE || (obj instanceof ErrorNotification) ? null : obj);
            if (collection == null) {
                collection = EmptyListHolder.INSTANCE;
            }
            ArrayList records = new ArrayList<>();
            for (Object obj2 : collection) {
                LensRecord lensRecord = (LensRecord) obj2;
                // A record is removed only when its id is among lensIds and its lens belongs to
                // this repository's group; duplicate ids in lensIds make no difference.
                if ((ArrayHelpers.contains(lensIds, lensRecord.info.id) ? Checks.areEqual((Object) LensMappers.toLens(lensRecord).groupId, (Object)
                        getGroupId()) : false)) {
                    records.add(obj2);
                }
            }
            // When nothing matches, the list is left as it is and nothing is published.
            if (!records.isEmpty()) {
                List remaining = CollectionOps.minus(collection, (Collection) records);
                lensesProcessor.publish(remaining);
            }
        };
        Disposer workDisposables = this.workDisposables;
        AtomicDisposable task = new AtomicDisposable();
        if (workDisposables != null) {
            workDisposables.add(task);
        }
        // The task slot is registered with workDisposables before the task is scheduled, and
        // afterwards it holds the scheduled handle, so disposing workDisposables in close covers
        // this task.
        Disposable scheduled = serialScheduler.schedule(DisposableTasks.wrapTask(process, workDisposables, task));
        DisposableHelper2.replace(task.disposable, scheduled);
        DisposableTasks.cleanUp(workDisposables, task);
    }

    /**
     * Publishes the given records followed by the records held so far.
     */
    private void add(LensRecord... records) {
        TaskScheduler serialScheduler = this.serialScheduler;
        Runnable process = () -> {
            Object obj = lensesProcessor.value.get();
            Collection collection = (List) (obj == NotificationState.COMPLETE || (obj instanceof ErrorNotification) ? null : obj);
            Collection collection2 = collection == null ? EmptyListHolder.INSTANCE : collection;
            ArraySpreader spreader = new ArraySpreader();
            // New records come first and stored ones follow: stored [A, B] plus new [C] publishes
            // [C, A, B].
            spreader.addSpread(records);
            spreader.addSpread(collection2.toArray(new LensRecord[0]));
            LensRecord[] lensRecordArr = new LensRecord[spreader.list.size()];
            List list = ListFactory.asList(spreader.list.toArray(lensRecordArr));
            lensesProcessor.publish(list);
        };
        Disposer workDisposables = this.workDisposables;
        AtomicDisposable task = new AtomicDisposable();
        if (workDisposables != null) {
            workDisposables.add(task);
        }
        // Same registration and scheduling steps as in remove, so adds and removes both run on
        // serialScheduler.
        Disposable scheduled = serialScheduler.schedule(DisposableTasks.wrapTask(process, workDisposables, task));
        DisposableHelper2.replace(task.disposable, scheduled);
        DisposableTasks.cleanUp(workDisposables, task);
    }
}
