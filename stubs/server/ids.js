// Stand-in for the driver app's backend: the fixed objectIds the app's code names, and those the
// stand-in chose for rows the app's missing classes will name (ride statuses, seeded rows).
module.exports = {
  // StatusCorrida rows behind ParseRide.Status (Completed and CanceledByClient are the two status
  // ids the credits screen names for its log entries).
  STATUS: {
    NewRequest: 'Xq3mB7rT1a', Accepted: 'Lk8vN2pQ4s', ConfirmWaitingClient: 'Hc5wE9yU6d', WaitingClient: 'Rf1tG4hJ8k',
    LocalStarted: 'Pz7xC3vB5n', Started: 'Mw2qA6sD9f', Delivered: 'Tb4nK8mL1g', ConfirmPriceLocal: 'Yd6rF1jH3q',
    Completed: 'zlksRkYJqc', CanceledByClient: '9WEF794j3u', CanceledByDriver: 'Ua9pS5dW2e',
    RequestCancelled: 'Gj3kZ7xV4r', NotAccepted: 'Ne8hQ2cT6y',
  },
  DRIVER_STATUS: { Available: 'cqrjLFdxxo', OnRide: 'qhSq1H8XCc', Paused: 'HMwb7xKK49', Busy: 'GhrjUdf9M8', Offline: '6i2101yPwy' },
  PAYMENT: { money: 'KKmNHsKvow', creditMachine: 'Au76Z7CsIT', debitMachine: 'QPwr0Un2Qr', voucher: 'qJ6dyVVMcC', payInApp: 'VD5cfPDBvE', pix: 'f42a780b3c' },
  PAY_IN_APP: 'VD5cfPDBvE',
  // sistema_cobranca: prepaid credits, and the two that always allow the wallet.
  CREDIT_SYSTEM: 'UFq2OCmG6P', COLLECTION: { credits: 'UFq2OCmG6P', wallet: 'iLtPHjT9Rt', walletSplit: 'JAtgHaT10t' },
};
